/*
 * Turns one upstream value into the next step of user registration, reading from a shared
 * RegisterUserUseCase. caseId 0 handles a CampaignStatus, and every other caseId handles a
 * RegisterStatus; both bodies log the incoming value first.
 */
package app.di.factory;

import kotlin.NoWhenBranchMatchedException;

import app.dispatch.CallbackAdapter;
import app.callbacks.MultiCallback;
import app.registration.CampaignStatus;
import app.registration.RegisterStatus;

public final class CampaignStatusMapper implements ii.d_2 {
    // Selects which of the bundled mapping bodies runs.
    public final int caseId;
    public final RegisterUserUseCase useCase;

    public CampaignStatusMapper(RegisterUserUseCase registerUserUseCase, int caseId) {
        this.caseId = caseId;
        this.useCase = registerUserUseCase;
    }

    @Override
    public final Object apply(Object obj) {
        // Only 0 is singled out, so any other value, including a negative one, runs the
        // RegisterStatus body. obj must have the type the chosen body casts to, or the cast throws
        // ClassCastException.
        switch (this.caseId) {
            case 0:
                RegisterUserUseCase registerUserUseCase = this.useCase;
                CampaignStatus campaignStatus = (CampaignStatus) obj;
                sj.h_2.f(registerUserUseCase, "this$0");
                sj.h_2.f(campaignStatus, "campaignStatus");
                fl.a_2.a.a("Campaign Status = " + campaignStatus);
                // The status travels inside MultiCallback with selector 6, next to a fresh
                // campaignRepository.fetch().
                return new si.h_2<>(registerUserUseCase.campaignRepository.fetch(), new MultiCallback(campaignStatus, 6));
            default:
                RegisterUserUseCase registerUserUseCase2 = this.useCase;
                RegisterStatus status = (RegisterStatus) obj;
                sj.h_2.f(registerUserUseCase2, "this$0");
                sj.h_2.f(status, "status");
                fl.a_2.a.a("Obtain user register status: " + status);
                if (status instanceof RegisterStatus.Success) {
                    // Success defers its work to a RegisterStatusHandler bound to the use case and
                    // the status, wrapped in CallbackAdapter selector 6.
                    return new ni.c_2(new CallbackAdapter(new RegisterStatusHandler(registerUserUseCase2, status), 6));
                }
                if (status instanceof RegisterStatus.Failure) {
                    // Failure passes on only its error field.
                    return ei.a_2.e(((RegisterStatus.Failure) status).error);
                }
                // Any RegisterStatus subtype other than Success and Failure ends here.
                throw new NoWhenBranchMatchedException();
        }
    }
}
