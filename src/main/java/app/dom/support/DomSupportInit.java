package app.dom.support;

import app.reflect.FactoryProducer;

public abstract class DomSupportInit {

    /**
     * Assigned in the static block rather than as a constant, so reading it from another class
     * runs that block first.
     */
    public final static int value;
    static {
        value = 0;
        try {
            // Hands a reflectively created instance over; any failure is ignored
            android.support.v4.media.session.a_2.t(FactoryProducer.create(
                    DomSupportInit.class, false));
        } catch (Throwable e) {
            // ignore
        }
    }
}
