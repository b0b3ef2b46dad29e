/*
 * When run, tracks a RemoteConfigLoaded event on the use case's eventsRepository with the whole
 * seconds elapsed since startTime.s.
 */
package app.di.factory;

import app.analytics2.AnalyticsEvent;

public final class LoadTimeReporter implements ii.a_2 {
    public final sj.q_2 startTime;
    public final RegisterUserUseCase useCase;

    public LoadTimeReporter(sj.q_2 startTime, RegisterUserUseCase registerUserUseCase) {
        this.startTime = startTime;
        this.useCase = registerUserUseCase;
    }

    @Override
    public final void run() {
        sj.q_2 startTime = this.startTime;
        RegisterUserUseCase registerUserUseCase = this.useCase;
        sj.h_2.f(startTime, "$startTime");
        sj.h_2.f(registerUserUseCase, "this$0");
        // Integer division truncates: 1999 ms elapsed gives time_spent "1", and 999 ms gives "0".
        registerUserUseCase.eventsRepository.track(AnalyticsEvent.RemoteConfigLoaded, ae.w_2.q(new gj.e<>("time_spent", String.valueOf((System.currentTimeMillis() - startTime.s) / 1000))));
    }
}
