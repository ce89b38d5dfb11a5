package app.store;

import J1.B_2;

import O1.i_2;

import e8.x_2;

import java.util.concurrent.Callable;

import l.d_2;

public final class UpdateFileNameCallable implements Callable {
    public final String fileName;
    public final String filePath;
    public final TaskDao dao;
    public final String taskId;

    public UpdateFileNameCallable(TaskDao dao, String fileName, String filePath, String taskId) {
        this.dao = dao;
        this.fileName = fileName;
        this.filePath = filePath;
        this.taskId = taskId;
    }

    @Override
    public final Object call() {
        TaskDao taskDao = dao;
        d_2 fileNameStatement = taskDao.setFileNameStatement;
        B_2 database = taskDao.database;
        i_2 statement = fileNameStatement.c();
        // Binding order follows the SQL text: 1 file_name, 2 file_path, 3 _id. A null name or path
        // is stored as NULL, and a null taskId matches no row.
        String value = fileName;
        if (value == null) {
            statement.n(1);
        } else {
            statement.e(1, value);
        }

        value = filePath;
        if (value == null) {
            statement.n(2);
        } else {
            statement.e(2, value);
        }

        value = taskId;
        if (value == null) {
            statement.n(3);
        } else {
            statement.e(3, value);
        }

        // k sits in its own finally so it runs even when B throws. In that case p is skipped.
        try {
            database.c();
            try {
                statement.B();
                database.p();
            } finally {
                database.k();
            }
        } finally {
            fileNameStatement.h(statement);
        }
        return x_2.a;
    }
}
