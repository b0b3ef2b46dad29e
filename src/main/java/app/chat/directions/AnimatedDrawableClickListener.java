/*
 * Handles clicks for two fragment screens, chosen by the action code. Code 0 treats the fragment
 * as a PhoneCallFragment: it swaps the fragment's left image for an animated phone-call drawable,
 * removes that image's click listener, runs the pager container's motion transition to its end and
 * starts the animation. Any other code treats the fragment as a NotesFragment and hands a
 * PreviousPageAction to its navigator. The fragment and view are fixed at construction, and the
 * cast in each branch throws ClassCastException if the fragment type does not match the action
 * code.
 */
package app.chat.directions;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.notes.nav.PreviousPageAction;
import app.ui.BaseNavFragment;
import app.ui.binding.PlayerScreenBinding;
import com.veltelio.after11pm.databinding.FPhoneCallBinding;
import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.content.chat.fragments.PhoneCallFragment;
import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment;
import f0.f_2;
import java.io.IOException;
import sj.Intrinsics;
import t1.b_2;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class AnimatedDrawableClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions runs
    public final int action;
    /**
     * The chosen branch casts this to its concrete type, so it must match the action code.
     */
    public final BaseNavFragment fragment;
    /**
     * The phone-call branch reads this view's Context to load the drawable, and the notes branch
     * passes the view to PreviousPageAction.
     */
    public final View view;

    public AnimatedDrawableClickListener(BaseNavFragment fragment, View view, int action) {
        this.action = action;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                PhoneCallFragment fragment = (PhoneCallFragment) this.fragment;
                View view = this.view;
                int i = PhoneCallFragment.DEFAULT_ARGUMENT;
                Intrinsics.f(fragment, "this$0");
                Intrinsics.f(view, "$view");
                Context context = view.getContext();
                int j = b_2.x;
                b_2 animatedVectorDrawableCompat;
                // Load the animated vector drawable through the platform on API 24+, else inflate it from its XML
                if (Build.VERSION.SDK_INT >= 24) {
                    animatedVectorDrawableCompat = new b_2(context, null, null);
                    Resources resources = context.getResources();
                    Resources.Theme theme = context.getTheme();
                    ThreadLocal<TypedValue> typedValueCache = f_2.a;
                    // Loads R.drawable.ic_phone_call_animated with the context's theme into the
                    // wrapper's s field, and the next line sets a callback on that loaded object.
                    animatedVectorDrawableCompat.s = f_2.a_2.a(resources, R.drawable.ic_phone_call_animated, theme);
                    animatedVectorDrawableCompat.s.setCallback(animatedVectorDrawableCompat.w);
                    new b_2.c_2(animatedVectorDrawableCompat.s.getConstantState());
                } else {
                    Resources resources = context.getResources();
                    try {
                        XmlPullParser parser = resources.getXml(R.drawable.ic_phone_call_animated);
                        AttributeSet attrs = Xml.asAttributeSet(parser);
                        int type;
                        // Skip ahead to the first start tag
                        do {
                            type = parser.next();
                        } while (type != 2 && type != 1);
                        // Reaching END_DOCUMENT (1) before any START_TAG (2) means the resource
                        // has no root element; this is reported as a parser exception and caught
                        // below.
                        if (type != 2) {
                            throw new XmlPullParserException("No start tag found");
                        }
                        animatedVectorDrawableCompat = b_2.a(context, context.getResources(), parser, attrs, context.getTheme());
                    } catch (XmlPullParserException e) {
                        Log.e("AnimatedVDCompat", "parser error", e);
                        animatedVectorDrawableCompat = null;
                    } catch (IOException e) {
                        Log.e("AnimatedVDCompat", "parser error", e);
                        animatedVectorDrawableCompat = null;
                    }
                }
                // The binding is fetched again before each of the three uses rather than kept in
                // one local across them.
                FPhoneCallBinding playerScreenBinding = fragment.callBinding();
                Intrinsics.c(playerScreenBinding);
                playerScreenBinding.leftImage.setImageDrawable(animatedVectorDrawableCompat);
                playerScreenBinding = fragment.callBinding();
                Intrinsics.c(playerScreenBinding);
                // Clearing the listener means later taps on the left image run no click handler,
                // so the drawable is not rebuilt and the transition is not re-run.
                playerScreenBinding.leftImage.setOnClickListener(null);
                playerScreenBinding = fragment.callBinding();
                Intrinsics.c(playerScreenBinding);
                ((MotionLayout) playerScreenBinding.pagerContainer).transitionToEnd();
                // start() runs only when a drawable was built; on the XML path it is null after a
                // parse or read error.
                if (animatedVectorDrawableCompat != null) {
                    animatedVectorDrawableCompat.start();
                    return;
                }
                return;
            }
            default: {
                // Every action other than 0 lands here, so the fragment must be a NotesFragment or
                // this cast throws.
                NotesFragment notesFragment = (NotesFragment) this.fragment;
                View view = this.view;
                int i = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.f(notesFragment, "this$0");
                Intrinsics.f(view, "$view");
                notesFragment.navigator.execute(new PreviousPageAction(notesFragment, view));
                return;
            }
        }
    }
}
