/*
 * Wraps the upstream it receives in three nested ni.j_2 layers that all share one startTime
 * object. CallbackAdapter selector 7 sits on the innermost layer, LoadTimeReporter on the middle
 * one, and an ActionBundle holding the params' converter, startTime and the use case on the
 * outermost.
 */
package app.di.factory;

import app.bridge.BaseConverter;
import app.dispatch.CallbackAdapter;

public final class ConfigFlowFactory implements ei.f_2 {
    public final RegisterUserUseCase useCase;
    public final RegisterUserUseCase.RegisterUserParams params;

    public ConfigFlowFactory(RegisterUserUseCase registerUserUseCase, RegisterUserUseCase.RegisterUserParams registerUserParams) {
        this.useCase = registerUserUseCase;
        this.params = registerUserParams;
    }

    @Override
    public final ei.e a(ei.a_2 upstream) {
        RegisterUserUseCase registerUserUseCase = this.useCase;
        RegisterUserUseCase.RegisterUserParams registerUserParams = this.params;
        sj.h_2.f(registerUserUseCase, "this$0");
        sj.h_2.f(registerUserParams, "$params");
        sj.h_2.f(upstream, "it");
        BaseConverter baseConverter = registerUserParams.converter;
        // A single instance is shared by all three hooks, so LoadTimeReporter reads the same s
        // field the others see.
        sj.q_2 startTime = new sj.q_2();
        CallbackAdapter callbackAdapter = new CallbackAdapter(startTime, 7);
        ki.a_2.c_2 emptyConsumer = ki.a_2.d;
        ki.a_2.b_2 emptyAction = ki.a_2.c;
        // Slots that take no hook are filled with the ki.a_2.d and ki.a_2.c constants.
        return new ni.j_2(new ni.j_2(new ni.j_2(upstream, callbackAdapter, emptyConsumer, emptyAction), emptyConsumer, emptyConsumer, new LoadTimeReporter(startTime, registerUserUseCase)), emptyConsumer, new ActionBundle(baseConverter, startTime, registerUserUseCase, 1), emptyAction);
    }
}
