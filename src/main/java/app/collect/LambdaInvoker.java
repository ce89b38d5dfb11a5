/*
 * Function object, used through its single instance, that takes a G8.k_2 and returns that object's
 * l_4() result.
 */
package app.collect;

import q8.b_2;

import r8.k_2;

public final class LambdaInvoker extends k_2 implements b_2 {
        public static final LambdaInvoker instance = new LambdaInvoker(1);

        public LambdaInvoker(int i) {
            super(i);
        }

        @Override
        public final Object invoke(Object obj) {
            G8.k_2 descriptor = (G8.k_2) obj;
            D7.b_2.X(descriptor, "it");
            return descriptor.l_4();
        }
    }
