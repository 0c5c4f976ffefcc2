/*
 * Runnable that picks its work from a task id fixed at construction: id 1 calls n0.e(), and any
 * other id does nothing.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import io.appmetrica.analytics.impl.n0;

public final class AutoUpdateRunnable implements Runnable{

    public final int taskId;

    public AutoUpdateRunnable(int taskId){
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 1 -> n0.e();
        }
    }
}
