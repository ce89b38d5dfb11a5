package app.store;

import J1.B_2;

import O1.i_2;

import e8.x_2;

import java.util.concurrent.Callable;

import l.d_2;

public final class FlagUpdateCallable implements Callable {
    public final boolean flag;
    public final TaskDao dao;
    public final String taskId;

    public FlagUpdateCallable(TaskDao dao, boolean flag, String taskId) {
        this.dao = dao;
        this.flag = flag;
        this.taskId = taskId;
    }

    @Override
    public final Object call() {
        TaskDao dao = this.dao;
        d_2 securityStatement = dao.setSecurityStatement;
        B_2 database = dao.database;
        i_2 statement = securityStatement.c();
        // Placeholder 1 is is_security, stored as 1 or 0. Placeholder 2 is _id, and a null taskId
        // binds NULL, which matches no row.
        statement.i(1, (long) (this.flag ? 1 : 0));
        String taskId = this.taskId;
        if (taskId == null) {
            statement.n(2);
        } else {
            statement.e(2, taskId);
        }

        try {
            database.c();
            try {
                statement.B();
                database.p();
            } finally {
                database.k();
            }
        } finally {
            // This outer finally hands the statement back to h even when B, c, p or k throws.
            securityStatement.h(statement);
        }
        return x_2.a;
    }
}
