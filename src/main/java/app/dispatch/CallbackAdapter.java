/*
 * Bundles many small callbacks into one class. Each instance pairs a captured object (target) with
 * an integer kind, and each interface method casts target to the type its body expects. Methods
 * with a switch pick the body by kind, and their default branch takes every kind not listed. A
 * caller must therefore build the adapter with a kind that matches the interface method it will
 * invoke, or the cast fails with a ClassCastException. Both fields are final, so instances hold no
 * mutable state of their own, and every state change lands on the target.
 */
package app.dispatch;

import android.database.Cursor;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Patterns;
import android.view.Display;
import android.widget.SeekBar;
import android.widget.TextView;

import com.veltelio.after11pm.App;
import com.veltelio.after11pm.MainActivity;
import com.veltelio.after11pm.data.notifications.worker.LocalNotificationWorker;
import com.veltelio.after11pm.presentation.content.chat.fragments.PhoneCallFragment;
import com.veltelio.after11pm.presentation.content.chat.fragments.VideoFragment;
import com.veltelio.after11pm.presentation.content.sequences.fragment.SequenceFragment;
import com.veltelio.after11pm.presentation.settings.fragments.ContactUsFragment;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import app.di.factory.LoadGroupPagedUseCase;
import app.episode.EpisodeViewModel;
import app.feed.viewmodel.FeedViewModel;
import app.feed.viewmodel.StoryGroupViewModel;
import app.navigation.GlobalNavigation;
import app.preferences.SettingsRepository;
import app.repository.BillingRepository;
import app.settings.actions.ContactUsInvalidEmailAction;
import app.settings.actions.ContactUsOptionalLabelAction;
import app.story.ShortStory;
import app.story.epoxy.StoryListState;
import app.subscription.billing.FatalityViewModel;
import app.ui.binding.ContactUsBinding;
import app.ui.binding.PlayerScreenBinding;
import app.ui.binding.VideoControlsBinding;
import billing.model.PurchaseItem;
import billing.model.PurchaseType;
import billing2.ProductDetailsEntity;
import episode.model.LocalNotification;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Shared callback object: {@code kind} selects which body runs, {@code target} is the captured value.
 */
public final class CallbackAdapter implements o.a_2, ee.c_2, ee.e, ii.d_2, ei.d_2, ii.c_2, ii.b_2, ya.a_2.a_3, xa.m_2.c_2,
        xa.m_2.a_2, tc.m_2.b_2, tc.m_2.a_2, gb.a_2.d_2, MediaCodecUtil.e, eb.f_2.a_2, uc.k_2.b_2.a_2, dg.a_2 {

    /**
     * Selects the branch in the switching methods; any value not named in a method's cases runs
     * that method's default body with whatever target is held.
     */
    public final int kind;

    /**
     * Captured object that each body casts to its expected type; its runtime type must agree with
     * the kind, or the cast throws.
     */
    public final Object target;

    /**
     * Arguments come target first and kind second, the reverse of the field order.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the captured action once; a() is called only when d() returns normally, and any
     * Throwable, Errors included, goes to b() instead of propagating to the caller.
     */
    @Override
    public final void a(ei.b_2 emitter) {
        rj.a_2 action = (rj.a_2) this.target;
        Intrinsics.checkNotNullParameter(action, "$action");
        try {
            action.d();
            ((ni.c_2.a_2) emitter).a();
        } catch (Throwable th2) {
            ((ni.c_2.a_2) emitter).b(th2);
        }
    }

    @Override
    public final void accept(Object obj) {
        Object target = this.target;
        switch (this.kind) {
            // Records the current wall-clock time into the shared LongRef, so any code holding the
            // same reference sees the new start time; the incoming value is ignored.
            case 7:
                Ref.LongRef startTime = (Ref.LongRef) target;
                Intrinsics.checkNotNullParameter(startTime, "$startTime");
                startTime.element = System.currentTimeMillis();
                return;
            case 9:
                // Nothing is shown when no player exists; otherwise milliseconds are divided by
                // 1000 and formatted, e.g. 75500 ms becomes 75 s, which DateUtils renders as
                // "01:15". The binding is asserted non-null, so this must not run after the view
                // is torn down.
                PhoneCallFragment this$0 = (PhoneCallFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                com.google.android.exoplayer2.k_2 exoPlayer = this$0.exoPlayer;
                if (exoPlayer != null) {
                    long positionMs = exoPlayer.T();
                    PlayerScreenBinding playerScreenBinding = this$0.binding;
                    Intrinsics.checkNotNull(playerScreenBinding);
                    TextView textView = playerScreenBinding.callerInfoView;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.callerInfoView");
                    textView.setText(DateUtils.formatElapsedTime(positionMs / 1000));
                    return;
                }
                return;
            // Unlike case 9, a missing player still updates the UI, with position 0 shown as
            // "00:00" and the seek bar reset; the seek bar gets the raw millisecond value, e.g.
            // 75500.
            case 10:
                VideoFragment this$02 = (VideoFragment) target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                com.google.android.exoplayer2.k_2 player = this$02.player;
                long position;
                if (player != null) {
                    position = player.T();
                } else {
                    position = 0L;
                }
                VideoControlsBinding videoControlsBinding = this$02.binding;
                Intrinsics.checkNotNull(videoControlsBinding);
                TextView textView2 = videoControlsBinding.currentProgressView;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.currentProgressView");
                textView2.setText(DateUtils.formatElapsedTime(position / 1000));
                VideoControlsBinding videoControlsBinding2 = this$02.binding;
                Intrinsics.checkNotNull(videoControlsBinding2);
                ((SeekBar) videoControlsBinding2.startGuide).setProgress((int) position);
                return;
            // Forwards the emitted view state unchanged to the view model.
            case 11:
                ((EpisodeViewModel) target).onGlobalNavigation((GlobalNavigation.ViewState) obj);
                return;
            // The emitted value is ignored; only the arrival matters.
            case 13:
                FeedViewModel this$04 = (FeedViewModel) target;
                this$04.notifyContentReady();
                return;
            // Passes the value from storyListState.d() back to storyListState.j() unless it is
            // null; the emitted value is ignored.
            case 14:
                StoryGroupViewModel this$05 = (StoryGroupViewModel) target;
                StoryListState state = this$05.storyListState.d();
                if (state != null) {
                    this$05.storyListState.j(state);
                    return;
                }
                return;
            // Reached by every kind not listed above; writes the emitted PurchaseType to
            // purchaseResult.
            default:
                ((FatalityViewModel) target).purchaseResult.j((PurchaseType) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        Object target = this.target;
        switch (this.kind) {
            // The show time is saved to settings before the notification is marked shown, and the
            // result of setNotificationShown is returned so the caller's chain continues with it.
            case 3:
                LocalNotificationWorker this$0 = (LocalNotificationWorker) target;
                LocalNotification notification = (LocalNotification) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(notification, "notification");
                fl.a_2.a.a("set notification shown");
                this$0.settingsRepository.setLastNotificationShownTime(this$0.timeProvider.now().getTime());
                return this$0.storiesRepository.setNotificationShown(notification);
            // When the lookup over the product list gives null, a placeholder PurchaseItem with an
            // empty first field and true second field is returned instead of failing.
            case 4:
                BillingRepository this$02 = (BillingRepository) target;
                List products = (List) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(products, "products");
                ProductDetailsEntity productDetailsEntity = (ProductDetailsEntity) hj.l_2.K(products);
                Object purchaseItem;
                if (productDetailsEntity != null) {
                    purchaseItem = this$02.purchaseItemMapper.map(productDetailsEntity);
                } else {
                    purchaseItem = new PurchaseItem("", true, null, null, null, null, null, null, null);
                }
                return purchaseItem;
            // Only a forced refresh drops stories flagged sensitive, e.g. three stories with one
            // sensitive give two; otherwise the same list is returned. Filtering builds a new
            // ArrayList, so the input list is not modified.
            case 8:
                LoadGroupPagedUseCase.LoadGroupPagedParams this_with = (LoadGroupPagedUseCase.LoadGroupPagedParams) target;
                Iterable stories = (List) obj;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                Intrinsics.checkNotNullParameter(stories, "stories");
                if (this_with.getForceRefresh()) {
                    ArrayList arrayList = new ArrayList();
                    for (Object story : stories) {
                        if (!((ShortStory) story).isSensitive()) {
                            arrayList.add(story);
                        }
                    }
                    stories = arrayList;
                }
                return stories;
            // The emitted Long only triggers the computation; the result is position / duration *
            // 100, e.g. 50000 / 200000 * 100 = 25.0. A missing player or a non-positive duration
            // yields 0, which avoids dividing by zero.
            case 12:
                SequenceFragment this$03 = (SequenceFragment) target;
                Long it = (Long) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                com.google.android.exoplayer2.k_2 player = this$03.player;
                float duration;
                if (player != null) {
                    duration = player.d0();
                } else {
                    duration = 0.0F;
                }
                com.google.android.exoplayer2.k_2 player2 = this$03.player;
                float position = player2 != null ? player2.T() : 0.0F;
                return duration > 0.0F ? position / duration * 100 : 0.0F;
            // Groups cursor rows by the long in column 0: each key gets a HashSet on first sight,
            // and columns 1 and 2 form one entry. The grouping is written into the captured map
            // and the method returns null.
            default:
                Map result = (Map) target;
                Cursor cursor = (Cursor) obj;
                // Iteration starts from the cursor's current position, so rows the cursor has
                // already passed are skipped.
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(0);
                    Set set = (Set) result.get(key);
                    if (set == null) {
                        set = new HashSet<>();
                        result.put(key, set);
                    }
                    set.add(new xa.m_2.b_2(cursor.getString(1), cursor.getString(2)));
                }
                return null;
        }
    }

    @Override
    public final void b(Object obj) {
        switch (this.kind) {
            // Reads O from the owner's enclosing instance at call time and passes it on.
            case 23:
                com.google.android.exoplayer2.k_2.b_2 owner = (com.google.android.exoplayer2.k_2.b_2) this.target;
                ((com.google.android.exoplayer2.w_2.c_2) obj).c0(owner.this$0.O);
                return;
            // Passes the captured target, cast to uc.p.
            default:
                ((com.google.android.exoplayer2.w_2.c_2) obj).c((uc.p) this.target);
                return;
        }
    }

    @Override
    public final Object d() {
        Object target = this.target;
        switch (this.kind) {
            // Returns the target's result directly.
            case 17:
                return ((xa.d_2) target).l();
            // Calls through field i and returns null.
            case 18:
                ((wa.i_2) target).i.h();
                return null;
            // Calls initializer.c.b with each element of the collection and the constant 1, then
            // returns null; an empty collection does nothing.
            default:
                wa.k_2 initializer = (wa.k_2) target;
                Iterator<pa.q_2> it = initializer.b.N().iterator();
                while (it.hasNext()) {
                    initializer.c.b(it.next(), 1);
                }
                return null;
        }
    }

    /**
     * The first test wins: when result.a equals 3, appUpdateManager is called with the result, 1
     * and this activity, and result.b is not checked. Otherwise onUpdateDownloaded runs only when
     * result.b equals 11. An unset appUpdateManager throws UninitializedPropertyAccessException.
     */
    @Override
    public final void e(Object obj) {
        MainActivity this$0 = (MainActivity) this.target;
        jf.a_2 result = (jf.a_2) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (result.a == 3) {
            jf.b_2 appUpdateManager = this$0.appUpdateManager;
            if (appUpdateManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
            appUpdateManager.a(result, 1, this$0);
            return;
        }
        if (result.b == 11) {
            this$0.onUpdateDownloaded();
        }
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ContactUsFragment this$0 = (ContactUsFragment) this.target;
        CharSequence email = (CharSequence) obj;
        CharSequence comment = (CharSequence) obj2;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(comment, "comment");
        // Both actions are created on every call, but exactly one of them runs.
        ContactUsOptionalLabelAction optionalLabelAction = new ContactUsOptionalLabelAction(this$0);
        ContactUsInvalidEmailAction invalidEmailAction = new ContactUsInvalidEmailAction(this$0);
        boolean emailValid = ak.m_2.g0(email) || Patterns.EMAIL_ADDRESS.matcher(email).matches();
        if (emailValid) {
            optionalLabelAction.d();
        } else {
            invalidEmailAction.d();
        }
        ContactUsBinding binding = this$0.binding;
        Intrinsics.checkNotNull(binding);
        // Send is enabled only when the email is valid and g0 rejects the comment. The method
        // returns Unit because the Kotlin function type expects a value.
        binding.sendButton.setEnabled(emailValid && !ak.m_2.g0(comment));
        return Unit.INSTANCE;
    }

    @Override
    public final void i(Display display) {
        uc.k_2 helper = (uc.k_2) this.target;
        Objects.requireNonNull(helper);
        if (display != null) {
            // Converts the refresh rate in Hz to a period in nanoseconds: at 60 Hz, 1e9 / 60
            // truncates to 16666666, and the second field becomes 80% of that, 13333333.
            // Multiplying before dividing keeps the integer result from losing precision.
            long refreshRate = (long) (1.0E9d / display.getRefreshRate());
            helper.k = refreshRate;
            helper.l = (refreshRate * 80) / 100;
            return;
        }
        // Without a display, both fields get the same fixed value.
        tc.n_2.f("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        helper.k = -9223372036854775807L;
        helper.l = -9223372036854775807L;
    }

    @Override
    public final void l(ee.g_2 task) {
        Object target = this.target;
        switch (this.kind) {
            // The token is stored only when the task reports success; a failed task is ignored. An
            // unset settingsRepository throws UninitializedPropertyAccessException.
            case 1:
                App this$0 = (App) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.p()) {
                    String token = (String) task.l();
                    SettingsRepository settingsRepository = this$0.settingsRepository;
                    if (settingsRepository != null) {
                        Intrinsics.checkNotNullExpressionValue(token, "token");
                        settingsRepository.setPushToken(token);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("settingsRepository");
                    throw null;
                }
                return;
            default:
                // On success, logs the value from task.l() and completes the emitter. On failure,
                // passes the task's error, or a new "Unknown error" Exception when there is none,
                // so the emitter is never given null.
                ei.b_2 emitter = (ei.b_2) target;
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                Intrinsics.checkNotNullParameter(task, "task");
                try {
                    if (task.p()) {
                        fl.a_2.a.a("Fetch and activate succeeded. Updated = " + task.l());
                        ((ni.c_2.a_2) emitter).a();
                    } else {
                        Throwable error = task.k();
                        if (error == null) {
                            error = new Exception("Unknown error");
                        }
                        fl.a_2.a.d(error, "Failed to update remote config: " + error.getMessage());
                        ((ni.c_2.a_2) emitter).b(error);
                    }
                    return;
                } catch (Exception e10) {
                    fl.a_2.a.a("Failed to update remote config: " + e10.getMessage());
                    ((ni.c_2.a_2) emitter).b(e10);
                    return;
                }
        }
    }

    @Override
    public final long c(long value) {
        // Delegates the value to the target's f and returns its result.
        return ((gb.q_2) this.target).f(value);
    }

    @Override
    public final int f(Object obj) {
        com.google.android.exoplayer2.n_2 format = (com.google.android.exoplayer2.n_2) this.target;
        com.google.android.exoplayer2.mediacodec.d_2 it = (com.google.android.exoplayer2.mediacodec.d_2) obj;
        try {
            // Maps the check to 1 or 0 and turns DecoderQueryException into -1, so callers get a
            // three-way int instead of an exception.
            return it.e(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException unused) {
            return -1;
        }
    }

    @Override
    public final void g(Object obj, tc.i_2 flags) {
        ((com.google.android.exoplayer2.w_2.c_2) obj).k0(new com.google.android.exoplayer2.w_2.b_2(flags));
    }

    @Override
    public final void j(Bundle bundle) {
        ((bg.b_2) this.target).a.j(bundle);
    }
}
