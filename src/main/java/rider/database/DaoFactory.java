/*
 * Deferred factory over one shared database, selected by `kind`. Kind 0 builds a `BatchSender`,
 * and any other value builds a `RiderStore`. A fresh instance is created on every `invoke`.
 */
package rider.database;

import tormevan.rider.database.RiderAppDatabase_Impl;

import callbacks.ActionCallback;

import store.RiderStore;

import sending.BatchSender;

public final class DaoFactory implements ActionCallback {
    public final int kind;
    public final RiderAppDatabase_Impl database;

    public DaoFactory(RiderAppDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new BatchSender(database);
            default:
                return new RiderStore(database);
        }
    }
}
