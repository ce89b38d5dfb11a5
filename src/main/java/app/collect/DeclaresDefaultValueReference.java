/*
 * Callable reference for the declaresDefaultValue member of f0_2. It reports the member's name,
 * JVM signature and owner type, and when invoked it returns the argument's A0() result.
 */
package app.collect;

import G8.f0_2;

import J8.b0_2;

import q8.b_2;

import r8.h_2;
import r8.w_2;

import x8.e_2;

public final class DeclaresDefaultValueReference extends h_2 implements b_2 {
        public static final DeclaresDefaultValueReference instance = new DeclaresDefaultValueReference(1);

        public DeclaresDefaultValueReference(int i) {
            super(i);
        }

        @Override
        public final e_2 b() {
            return w_2.a.b(f0_2.class);
        }

        @Override
        public final String d() {
            // JVM descriptor form: no arguments and a boolean result.
            return "declaresDefaultValue()Z";
        }

        @Override
        public final String getName() {
            return "declaresDefaultValue";
        }

        @Override
        public final Object invoke(Object obj) {
            // The argument is cast to f0_2 here and to b0_2 after the check, so an object must be
            // of both types.
            f0_2 parameter = (f0_2) obj;
            D7.b_2.X(parameter, "p0");
            return ((b0_2) parameter).A0();
        }
    }
