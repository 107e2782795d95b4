/*
 * A Runnable that passes its throwable, with the flag true, to a static method of j only when j.J
 * holds and j.M is non-null, and swallows anything thrown.
 */
package com.tendcloud.tenddata.ly;

class al implements Runnable {
    final Throwable throwable;
    final j owner;

    al(j owner, Throwable throwable) {
        this.owner = owner;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        try {
            if (j.J && j.M != null) {
                j.access$1400(throwable, true);
            }
        } catch (Throwable t) {
            //ignore
        }
    }
}
