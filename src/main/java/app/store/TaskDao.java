package app.store;

import J1.B_2;

import adapters.DeletionAdapter;
import adapters.InsertionAdapter;

public final class TaskDao implements TaskDaoContract {
    public final B_2 database;
    public final InsertionAdapter insertion;
    public final DeletionAdapter deletion;
    public final TaskUpdateStatement setSecurityStatement;
    public final TaskUpdateStatement setFileNameStatement;
    public final TaskUpdateStatement setSecurityZeroStatement;

    public TaskDao(B_2 database) {
        this.database = database;
        this.insertion = new InsertionAdapter(this, database, 10);
        this.deletion = new DeletionAdapter(this, database, 5);
        // Each kind must match TaskUpdateStatement.e: 0 sets is_security by id, 1 sets file name
        // and path by id, 2 clears is_security everywhere.
        this.setSecurityStatement = new TaskUpdateStatement(database, 0);
        this.setFileNameStatement = new TaskUpdateStatement(database, 1);
        this.setSecurityZeroStatement = new TaskUpdateStatement(database, 2);
    }
}
