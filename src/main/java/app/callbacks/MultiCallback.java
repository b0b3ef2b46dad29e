/*
 * Routes many unrelated callbacks through one class: each instance stores an integer tag and a
 * captured target object, and the methods accept, apply, b and c switch on the tag to cast target
 * and obj to the types that branch expects. The branches cover purchase-state updates for several
 * view models, mapping a user-creation result, prompt gating, story tag matching, banner
 * filtering, user updates, a gzip-compressed HTTP POST and a sweep over cursor rows. Methods a, e,
 * d, g and f ignore the tag and always treat target as one fixed type. Whoever constructs an
 * instance must pair the tag with a target of the matching type, because a mismatch fails only at
 * the cast inside the branch. Checked exceptions raised inside apply leave through rethrow
 * unchanged.
 */
package app.callbacks;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import billing.model.PurchaseItem;
import billing.model.PurchaseType;

import app.ui.binding.FragmentChatBinding;
import binding.FragmentNotesBinding;

import cc.s_2;

import com.veltelio.after11pm.MainActivity;
import com.veltelio.after11pm.data.api.models.user.UserCreatedApiModel;
import com.veltelio.after11pm.domain.error.UnknownException;
import com.veltelio.after11pm.domain.error.UserNotFoundException;
import com.veltelio.after11pm.presentation.content.chat.fragments.ChatFragment;
import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment;
import com.google.android.exoplayer2.r_2;
import com.google.android.exoplayer2.w_2;
import com.google.firebase.encoders.EncodingException;

import app.repository.RemoteConfigRepository;

import ei.t_2;

import episode.EpisodeViewModel;

import app.story3.StoryEpisodesViewModel;

import app.feed.viewmodel.FeedViewModel;
import app.feed.viewmodel.StoryGroupViewModel;

import hj.i_2;
import hj.l_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.dispatch.CallbackAdapter;

import app.content.AcquisitionSource;
import app.content.Config;
import app.content.Outcome;
import app.content.TrackingInfo;
import app.content.User;

import app.animation.j0_2;
import app.animation.q_2;

import app.callbacks.e;
import app.callbacks.f_2;

import settings.SettingsPresenter;

import app.story.Banner;
import app.story.ShortStory;

import app.subscription.billing.FatalityViewModel;
import app.subscription.billing.SubscriptionViewModel;

import app.di.factory.LoadGroupListUseCase;
import app.di.factory.LowerCaseFunction;
import app.di.factory.PremiumCheckUseCase;
import app.di.factory.StoryFilterUseCase;
import app.di.factory.UpdateUserUseCase;

import xa.m_2;

import zj.n_2;

/**
 * Implements several callback interfaces at once; {@link #tag} selects the behaviour
 * and {@link #target} holds the captured object the callback works on.
 */
public final class MultiCallback
    implements e,
        o.a_2,
        ee.e,
        ei.d_2,
        ii.d_2,
        q_2,
        ii.c_2,
        SwipeRefreshLayout.h_2,
        ya.a_2.a_3,
        m_2.c_2,
        m_2.a_2,
        tc.m_2.a_2,
        tc.f_2,
        s_2.a_2 {

    /**
     * Read by the switches in accept, apply, b and c; a tag not listed in a switch falls to that
     * switch's default branch, so an unexpected tag does not fail at the switch but at the cast
     * that follows.
     */
    public final int tag;
    /**
     * Cast to a different type in each branch; pairing a tag with a target of another type
     * surfaces only as a ClassCastException when that branch runs.
     */
    public final Object target;

    public MultiCallback(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    /**
     * Ignores tag: target is always a RemoteConfigRepository. The emitter is wrapped in a
     * CallbackAdapter with tag 5 and handed, together with the repository's executor, to the
     * object returned by getRemoteConfig(), so the emitter is driven from that callback rather
     * than directly here.
     */
    @Override
    public final void a(ei.b_2 emitter) {
        RemoteConfigRepository remoteConfigRepository = (RemoteConfigRepository) this.target;
        sj.h_2.f(remoteConfigRepository, "this$0");
        remoteConfigRepository.remoteConfig.getRemoteConfig().c(remoteConfigRepository.executor, new CallbackAdapter(emitter, 5));
    }

    @Override
    public final void accept(Object obj) {
        // Only tags 11 and 14 to 19 expect a PurchaseType or PurchaseItem; every other tag reaches
        // the default branch, which passes the captured Exception to obj's e method.
        switch (this.tag) {
            case 11:
                EpisodeViewModel episodeViewModel = (EpisodeViewModel) this.target;
                PurchaseType purchaseType = (PurchaseType) obj;
                sj.h_2.f(episodeViewModel, "this$0");
                sj.h_2.e(purchaseType, "it");
                // Only stores the latest purchase type on the view model; nothing is recomputed
                // here, so later reads of subscriptionState see the new value.
                episodeViewModel.subscriptionState = purchaseType;
                break;
            case 14:
                FeedViewModel feedViewModel = (FeedViewModel) this.target;
                PurchaseType purchaseType2 = (PurchaseType) obj;
                sj.h_2.f(feedViewModel, "this$0");
                // The rebuild uses the cached contentItems rather than the incoming purchase
                // value; with nothing cached the call returns without work.
                if (feedViewModel.contentItems.isEmpty() ^ true) {
                    feedViewModel.buildContent(feedViewModel.contentItems);
                    return;
                }
                return;
            case 15:
                StoryGroupViewModel storyGroupViewModel = (StoryGroupViewModel) this.target;
                PurchaseType purchaseType3 = (PurchaseType) obj;
                sj.h_2.f(storyGroupViewModel, "this$0");
                if (storyGroupViewModel.storiesById.isEmpty() ^ true) {
                    // Same pattern for groups: the map's values, passed through l_2.b0, are shown
                    // again, and an empty storiesById skips the refresh.
                    storyGroupViewModel.showGroup(l_2.b0(storyGroupViewModel.storiesById.values()));
                    return;
                }
                return;
            case 16:
                SettingsPresenter settingsPresenter = (SettingsPresenter) this.target;
                PurchaseType purchaseType4 = (PurchaseType) obj;
                settingsPresenter.getClass();
                // Maps each known PurchaseType singleton to the matching presenter state by
                // equality; a value matching none of the three leaves purchaseStatus unchanged.
                if (sj.h_2.a(purchaseType4, PurchaseType.OneTime.INSTANCE)) {
                    settingsPresenter.purchaseStatus.j(SettingsPresenter.PurchaseState.OneTime.INSTANCE);
                    return;
                } else if (sj.h_2.a(purchaseType4, PurchaseType.Subscription.INSTANCE)) {
                    settingsPresenter.purchaseStatus.j(SettingsPresenter.PurchaseState.Subscription.INSTANCE);
                    return;
                } else {
                    if (sj.h_2.a(purchaseType4, PurchaseType.Unknown.INSTANCE)) {
                        settingsPresenter.purchaseStatus.j(SettingsPresenter.PurchaseState.Unknown.INSTANCE);
                        return;
                    }
                    return;
                }
            case 17:
                StoryEpisodesViewModel storyEpisodesViewModel = (StoryEpisodesViewModel) this.target;
                PurchaseType purchaseType5 = (PurchaseType) obj;
                sj.h_2.f(storyEpisodesViewModel, "this$0");
                sj.h_2.e(purchaseType5, "it");
                storyEpisodesViewModel.subscriptionState = purchaseType5;
                return;
            case 18:
                FatalityViewModel fatalityViewModel = (FatalityViewModel) this.target;
                PurchaseItem purchaseItem = (PurchaseItem) obj;
                // Forwards the item unchanged to lifetimePurchase with no filtering first; tag 19
                // does the same with purchaseEvent.
                fatalityViewModel.lifetimePurchase.j(purchaseItem);
                return;
            case 19:
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.target;
                PurchaseType purchaseType6 = (PurchaseType) obj;
                subscriptionViewModel.purchaseEvent.j(purchaseType6);
                return;
            default:
                // Default branch: target is an Exception and obj an exoplayer2 drm c_2.a_2 whose e
                // method receives it.
                Exception exc = (Exception) this.target;
                ((com.google.android.exoplayer2.drm.c_2.a_2) obj).e(exc);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Every branch runs inside one catch-all so checked exceptions, such as an IOException
        // from the HTTP branch, can leave apply through rethrow without a throws clause.
        try {
            switch (this.tag) {
                case 4:
                    User user = (User) this.target;
                    gj.f_2 result = (gj.f_2) obj;
                    sj.h_2.f(user, "$user");
                    sj.h_2.e(result, "result");
                    // result.s holds either a payload or, when it is a gj.f_2.a_2, a failure; the
                    // payload must be a non-null UserCreatedApiModel with a non-null userId,
                    // otherwise the branch yields Failure(UnknownException).
                    Object value = result.s;
                    if (!(value instanceof gj.f_2.a_2)) {
                        UserCreatedApiModel userCreatedApiModel = (UserCreatedApiModel) value;
                        if (userCreatedApiModel != null) {
                            String str = userCreatedApiModel.userId;
                            if (str != null) {
                                // A missing source becomes an empty string so Success never
                                // carries null in its second slot; for example userId "u1" with
                                // source null gives Success("u1", "").
                                String str2 = user.source;
                                if (str2 == null) {
                                    str2 = "";
                                }
                                return new Outcome.Success(str, str2);
                            }
                        }
                        return new Outcome.Failure(new UnknownException());
                    }
                    // gj.f_2.a pulls the throwable out of the failure value; if it yields null,
                    // UnknownException is used so Failure always has a cause.
                    Throwable failure = gj.f_2.a(value);
                    return new Outcome.Failure(failure == null ? new UnknownException() : failure);
                case 5:
                    PremiumCheckUseCase premiumCheckUseCase = (PremiumCheckUseCase) this.target;
                    Config config = (Config) obj;
                    sj.h_2.f(premiumCheckUseCase, "this$0");
                    sj.h_2.f(config, "config");
                    // A promptThreshold of 0 turns the prompt off regardless of the counter or the
                    // enabled setting.
                    int i = config.appConfig.promptThreshold;
                    if (i != 0 && premiumCheckUseCase.settingsRepository.isPromptEnabled()) {
                        // Once the counter reaches the threshold it is reset and the prompt is due.
                        if (premiumCheckUseCase.settingsRepository.getPromptCounter() >= i - 1) {
                            // Worked example: with promptThreshold 3 the check passes once the
                            // counter is 2 or more, so counter 2 returns TRUE and resets to 0,
                            // while counter 1 returns FALSE; this branch never increments the
                            // counter.
                            premiumCheckUseCase.settingsRepository.setPromptCounter(0);
                            return t_2.e(Boolean.TRUE);
                        }
                        return t_2.e(Boolean.FALSE);
                    }
                    return t_2.e(Boolean.FALSE);
                case 6:
                    AcquisitionSource acquisitionSource = (AcquisitionSource) this.target;
                    TrackingInfo trackingInfo = (TrackingInfo) obj;
                    sj.h_2.f(acquisitionSource, "$campaignStatus");
                    sj.h_2.f(trackingInfo, "trackingInfo");
                    // Pairs the incoming TrackingInfo with the captured AcquisitionSource, in that
                    // order, inside a gj.e.
                    return new gj.e<>(trackingInfo, acquisitionSource);
                case 7:
                    StoryFilterUseCase.StoryParams storyParams = (StoryFilterUseCase.StoryParams) this.target;
                    List list = (List) obj;
                    sj.h_2.f(storyParams, "$params");
                    sj.h_2.f(list, "stories");
                    // Counts, per story, how many of its tags match the reference story's tags.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    // The reference story's tags are mapped through LowerCaseFunction and gathered
                    // into hashSet, so each candidate tag is checked with a hash lookup instead of
                    // a scan.
                    n_2 lowerCaseTags = new n_2(l_2.H(storyParams.story.tags), LowerCaseFunction.INSTANCE);
                    HashSet hashSet = new HashSet();
                    zj.l_2.d0(lowerCaseTags, hashSet);
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ShortStory shortStory = (ShortStory) it.next();
                        // A LinkedHashMap keeps stories in arrival order; putting 0 first means a
                        // story listed twice, if equal under ShortStory.equals, has its count
                        // reset and keeps its first position.
                        linkedHashMap.put(shortStory, 0);
                        Iterable<String> iterable = shortStory.tags;
                        ArrayList arrayList = new ArrayList(i_2.E(iterable, 10));
                        for (String str3 : iterable) {
                            // Locale.ROOT makes lowercasing independent of the device locale, so a
                            // tag such as "TITLE" lowercases the same way on every device,
                            // including under a Turkish locale.
                            Locale locale = Locale.ROOT;
                            String lowerCase = str3.toLowerCase(locale);
                            sj.h_2.e(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                            arrayList.add(lowerCase);
                        }
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            // Each candidate tag found in hashSet adds one, so a story tagged
                            // "Drama" and "drama" scores 2 against a reference tag "drama":
                            // duplicates collapse in the reference set but not on the candidate
                            // side.
                            if (hashSet.contains((String) it2.next())) {
                                Object obj3 = linkedHashMap.get(shortStory);
                                sj.h_2.c(obj3);
                                linkedHashMap.put(shortStory, Integer.valueOf(((Number) obj3).intValue() + 1));
                            }
                        }
                    }
                    // An empty input list yields an empty map and so an empty list; otherwise
                    // l_2.b0 receives the key set, which iterates in first-seen order, and the
                    // counts themselves are not passed to it.
                    if (linkedHashMap.isEmpty()) {
                        return t_2.e(new ArrayList());
                    }
                    return t_2.e(l_2.b0(linkedHashMap.keySet()));
                case 8:
                    LoadGroupListUseCase.LoadGroupListParams loadGroupListParams = (LoadGroupListUseCase.LoadGroupListParams) this.target;
                    Iterable banners = (List) obj;
                    sj.h_2.f(loadGroupListParams, "$this_with");
                    sj.h_2.f(banners, "banners");
                    // Only a forced refresh drops banners whose isSensitive flag is set, keeping
                    // the rest in order; otherwise the incoming list instance is returned as-is.
                    if (loadGroupListParams.forceRefresh) {
                        ArrayList visibleBanners = new ArrayList();
                        for (Object item : banners) {
                            if (!((Banner) item).isSensitive) {
                                visibleBanners.add(item);
                            }
                        }
                        banners = visibleBanners;
                    }
                    return banners;
                case 9:
                    UpdateUserUseCase updateUserUseCase = (UpdateUserUseCase) this.target;
                    TrackingInfo trackingInfo2 = (TrackingInfo) obj;
                    int i2 = UpdateUserUseCase.ZERO;
                    sj.h_2.f(updateUserUseCase, "this$0");
                    sj.h_2.f(trackingInfo2, "trackingInfo");
                    String userId = updateUserUseCase.settingsRepository.getUserId();
                    // When ak.m_2.g0 accepts the stored user id, the branch fails with
                    // UserNotFoundException before anything is marked as sent.
                    if (ak.m_2.g0(userId)) {
                        return ei.a_2.e(new UserNotFoundException());
                    }
                    // onTrackingInfoSent is called before updateUser, so it is recorded regardless
                    // of how the update request later turns out.
                    updateUserUseCase.settingsRepository.onTrackingInfoSent();
                    // Only trackingInfo2.adId is filled in; the other User fields are null and 191
                    // is passed as the last argument.
                    return updateUserUseCase.storiesRepository.updateUser(userId, new User(null, null, null, trackingInfo2.adId, null, 191));
                case 20:
                    na.b_2 backend = (na.b_2) this.target;
                    na.b_2.a_2 request = (na.b_2.a_2) obj;
                    backend.getClass();
                    ua.a_2.e("Making request to: %s", request.a);
                    // Each call opens a fresh HttpURLConnection for a POST; the connect timeout is
                    // fixed at 30000 ms while the read timeout comes from backend.g.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically, so a 301, 302 or 307 reaches the
                    // code below and is returned with its Location URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
                    // The body is always gzip-compressed below, which is why Content-Encoding is
                    // set unconditionally; the reply is unpacked only if the server labels it
                    // gzip.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = request.c;
                    // The X-Goog-Api-Key header is sent only when request.c is non-null.
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // Only writing the gzip-compressed body is mapped to 500/400; later failures propagate.
                    try {
                        // The nested try blocks close the gzip stream before the connection's
                        // output stream and add any close failure as suppressed to the original
                        // error, the same order a try-with-resources would use.
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                // backend.a writes request.b as text through the gzip stream;
                                // closing gZIPOutputStream afterwards finishes the compressed
                                // data, so the body is complete only after that close.
                                backend.a.a(request.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                            } catch (Throwable writeError) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable closeError) {
                                    writeError.addSuppressed(closeError);
                                }
                                throw writeError;
                            }
                            gZIPOutputStream.close();
                        } catch (Throwable streamError) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    streamError.addSuppressed(closeError);
                                }
                            }
                            throw streamError;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException connectError) {
                        // ConnectException and UnknownHostException are subclasses of IOException,
                        // so they must be caught first to map to 500; any other IOException or an
                        // EncodingException while writing maps to 400. Both results carry a null
                        // URL and 0L.
                        ua.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
                        return new na.b_2.b_3(500, null, 0L);
                    } catch (EncodingException | IOException encodeError) {
                        ua.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
                        return new na.b_2.b_3(400, null, 0L);
                    }
                    // getResponseCode and everything after it sit outside those catches, so an
                    // IOException from here on propagates through rethrow.
                    int responseCode = httpURLConnection.getResponseCode();
                    ua.a_2.e("Status Code: %d", Integer.valueOf(responseCode));
                    ua.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    ua.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // Redirect codes skip body reading and return the code with the Location
                    // header parsed as a URL; any code other than 200 and these three returns the
                    // code with a null URL and 0L.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode == 200) {
                            InputStream inputStream = httpURLConnection.getInputStream();
                            na.b_2.b_3 response;
                            try {
                                // The reply is unzipped only when the Content-Encoding header is
                                // exactly "gzip"; otherwise the raw stream is parsed.
                                InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                                try {
                                    // The parsed object's a field becomes the response's third
                                    // value; the same manual close pattern as the write side
                                    // releases the decoding stream first, then the raw input
                                    // stream.
                                    response = new na.b_2.b_3(responseCode, null, ((oa.h_2) oa.n_2.a(new BufferedReader(new InputStreamReader(gZIPInputStream)))).a);
                                } catch (Throwable readError) {
                                    if (gZIPInputStream != null) {
                                        try {
                                            gZIPInputStream.close();
                                        } catch (Throwable closeError) {
                                            readError.addSuppressed(closeError);
                                        }
                                    }
                                    throw readError;
                                }
                                if (gZIPInputStream != null) {
                                    gZIPInputStream.close();
                                }
                            } catch (Throwable inputError) {
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (Throwable closeError) {
                                        inputError.addSuppressed(closeError);
                                    }
                                }
                                throw inputError;
                            }
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            return response;
                        }
                        return new na.b_2.b_3(responseCode, null, 0L);
                    }
                    return new na.b_2.b_3(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                default:
                    // Default branch: walks each remaining cursor row, reading an int from column
                    // 0 and a string from column 1 and passing both to eventStore.a with
                    // MESSAGE_TOO_OLD. The cursor is not closed here, and null is returned
                    // whatever the row count.
                    m_2 eventStore = (m_2) this.target;
                    Cursor cursor = (Cursor) obj;
                    ma.b_2 encoding = m_2.x;
                    eventStore.getClass();
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String string = cursor.getString(1);
                        eventStore.a(count, ta.c_2.a_2.MESSAGE_TOO_OLD, string);
                    }
                    return null;
            }
        } catch (Throwable undeclared) {
            // rethrow never returns normally; writing it as a throw keeps the compiler's flow
            // analysis satisfied.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void b(Object obj) {
        // Each tag forwards the captured target to a different method of the w_2.c_2 listener in
        // obj: 24 to c0, 25 to A, 26 to a0, and any other tag to C with a gc.c_2 target.
        switch (this.tag) {
            case 24:
                r_2 r_2Value = (r_2) this.target;
                w_2.c_2 listener = (w_2.c_2) obj;
                int staticValue = com.google.android.exoplayer2.k_2.n0;
                listener.c0(r_2Value);
                return;
            case 25:
                ((w_2.c_2) obj).A((tb.a_2) this.target);
                return;
            case 26:
                ((w_2.c_2) obj).a0((com.google.android.exoplayer2.i_2) this.target);
                return;
            default:
                ((w_2.c_2) obj).C((gc.c_2) this.target);
                return;
        }
    }

    @Override
    public final void e(Object obj) {
        // Ignores tag; target is always the MainActivity, and nothing happens unless updateInfo.a
        // equals 2.
        MainActivity mainActivity = (MainActivity) this.target;
        jf.a_2 updateInfo = (jf.a_2) obj;
        int i = MainActivity.DEFAULT_FLAGS;
        sj.h_2.f(mainActivity, "this$0");
        if (updateInfo.a == 2) {
            // When updateInfo.c is at least 4 and the lookup for jf.c_2.c(1) is non-null, mode 1
            // starts; otherwise mode 0 starts if its lookup is non-null, and with neither
            // available nothing happens. For example, c of 3 with both modes available starts mode
            // 0.
            if (updateInfo.c >= 4 && updateInfo.a(jf.c_2.c(1)) != null) {
                jf.b_2 appUpdateManager = mainActivity.appUpdateManager;
                // If appUpdateManager was never assigned, the branch ends in a throw instead of
                // starting the update.
                if (appUpdateManager == null) {
                    sj.h_2.l("appUpdateManager");
                    throw null;
                }
                appUpdateManager.a(updateInfo, 1, mainActivity);
            } else if (updateInfo.a(jf.c_2.c(0)) != null) {
                jf.b_2 appUpdateManager2 = mainActivity.appUpdateManager;
                if (appUpdateManager2 == null) {
                    sj.h_2.l("appUpdateManager");
                    throw null;
                }
                appUpdateManager2.a(updateInfo, 0, mainActivity);
            }
        }
    }

    @Override
    public final Object d() {
        // Delegates to the xa.c_2 target's d() without consulting tag.
        return ((xa.c_2) this.target).d();
    }

    public final Object g() {
        // Returns the writable database from the xa.q_2 target; tag is not consulted.
        return ((xa.q_2) this.target).getWritableDatabase();
    }

    @Override
    public final j0_2 c(View view, j0_2 windowInsets) {
        // Tag 10 treats target as a ChatFragment and any other tag as a NotesFragment; both
        // branches require binding to be non-null, so the listener must only run while the
        // fragment's view exists.
        switch (this.tag) {
            case 10:
                ChatFragment chatFragment = (ChatFragment) this.target;
                int i = ChatFragment.NONE;
                sj.h_2.f(chatFragment, "this$0");
                sj.h_2.f(view, "<anonymous parameter 0>");
                FragmentChatBinding chatBinding = chatFragment.binding;
                sj.h_2.c(chatBinding);
                View view2 = chatBinding.toolbar;
                sj.h_2.e(view2, "binding.toolbar");
                int i2 = windowInsets.c().b;
                // Padding is set rather than added, so repeated inset dispatches do not stack;
                // left, right and bottom keep their current values and only the top follows
                // windowInsets.c().b.
                view2.setPadding(view2.getPaddingLeft(), i2, view2.getPaddingRight(), view2.getPaddingBottom());
                FragmentChatBinding chatBinding2 = chatFragment.binding;
                sj.h_2.c(chatBinding2);
                View view3 = chatBinding2.recyclerView;
                sj.h_2.e(view3, "binding.recyclerView");
                int i3 = windowInsets.c().d;
                // The list's bottom padding is the inset's d value plus spacing_md in pixels; for
                // example an inset of 48 px and a 16 px dimension give 64 px.
                view3.setPadding(view3.getPaddingLeft(), view3.getPaddingTop(), view3.getPaddingRight(), chatFragment.r().getDimensionPixelSize(com.veltelio.after11pm.R.dimen.spacing_md) + i3);
                return j0_2.b;
            default:
                NotesFragment notesFragment = (NotesFragment) this.target;
                int i4 = NotesFragment.DEFAULT_FLAGS;
                sj.h_2.f(notesFragment, "this$0");
                sj.h_2.f(view, "<anonymous parameter 0>");
                FragmentNotesBinding notesBinding = notesFragment.binding;
                sj.h_2.c(notesBinding);
                View view4 = notesBinding.toolbar;
                sj.h_2.e(view4, "binding.toolbar");
                int i5 = windowInsets.c().b;
                // The notes branch adjusts only the toolbar's top padding and leaves the rest of
                // the layout untouched.
                view4.setPadding(view4.getPaddingLeft(), i5, view4.getPaddingRight(), view4.getPaddingBottom());
                return j0_2.b;
        }
    }

    public final boolean f(f_2 contentInfo, int i, Bundle bundle) {
        // Ignores tag; target is the View that receives the committed content.
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and above, when the lowest bit of i is set, contentInfo.a.d() is called first;
        // if it throws, the content is rejected with false and a warning is logged.
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                contentInfo.a.d();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) contentInfo.a.b();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied rather than modified, so adding the content info
                // never alters extras the caller still holds; null becomes a fresh bundle.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The ClipData uses contentInfo.a.a() as its description and a single item built from
        // contentInfo.a.c().
        ClipData clipData = new ClipData(contentInfo.a.a(), new ClipData.Item(contentInfo.a.c()));
        // API 31 and above use the o0.c_2.a_2 builder, older releases o0.c_2.c_3; both get 2 as
        // second argument, the link from contentInfo.a.e() and the bundle, which stays null below
        // API 25 when none was passed.
        o0.c_2.b_2 builder = sdkInt >= 31 ? new o0.c_2.a_2(clipData, 2) : new o0.c_2.c_3(clipData, 2);
        builder.c(contentInfo.a.e());
        builder.b(bundle);
        // The result is true only when o0.a0_2.q returns null for the built payload; any non-null
        // return yields false.
        return o0.a0_2.q(view, builder.a()) == null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged,
        // whether checked or not.
        throw (T) thrown;
    }
}
