/*
 * Runs one deferred action picked by caseId. For 0 it refreshes the dataProvider of a
 * RegisterUserUseCase held in target; for any other value it calls d() on an rj.a_2 held in
 * target.
 */
package app.di.factory;

public final class DeferredAction implements ii.a_2 {
    // Selects which of the bundled action bodies runs.
    public final int caseId;
    public final Object target;

    public DeferredAction(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                // target must match the cast of the chosen case, or run() throws
                // ClassCastException.
                RegisterUserUseCase registerUserUseCase = (RegisterUserUseCase) this.target;
                sj.h_2.f(registerUserUseCase, "this$0");
                registerUserUseCase.dataProvider.refresh();
                return;
            default:
                rj.a_2 onSuccess = (rj.a_2) this.target;
                sj.h_2.f(onSuccess, "$onSuccess");
                onSuccess.d();
                return;
        }
    }
}
