/*
 * Two-argument function whose invoke builds a fresh instance through create, using the second
 * argument as its completion, and then runs invokeSuspend with Unit. invokeSuspend passes the
 * result to e0_2.T0 and returns Unit without any other work.
 */
package app.history;

import kotlin.Unit;

import i8.e_2;
import j8.a_2;
import k3.e0_2;
import k8.i_2;
import kotlin.jvm.functions.Function2;

public final class NoopCoroutine extends i_2 implements Function2<Object, Object, Object> {
    public NoopCoroutine(int arity, e_2 completion) {
        super(arity, completion);
    }

    @Override
    public final e_2 create(Object value, e_2 completion) {
        return new NoopCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NoopCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        e0_2.T0(result);
        return Unit.INSTANCE;
    }
}
