/*
 * Shared constant state for tint drawables. It combines a wrapped base ConstantState with a tint
 * list and tint mode. Both newDrawable variants build a TintDrawable from this state, and the
 * constructor can start a new state from an existing one.
 */
package ui.tint;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintConstantState extends Drawable.ConstantState {

    /** 基础 ConstantState */
    public Drawable.ConstantState constantState;

    /** 着色器 */
    public ColorStateList tintList = null;
    /** 着色模式 */
    public PorterDuff.Mode tintMode = BaseTintDrawable.DEFAULT_TINT_MODE;

    /** 基础状态的改变字段 */
    public int changingConfigurations;

    /**
     * 构造函数，携带一个可 null 的原本的常态：自己持有的属性会在初始化时拷贝原本的属性
     */
    public TintConstantState(TintConstantState other) {
        // A null source keeps the defaults: no base state, no tint list, the default tint mode and
        // zero changing configurations. A non-null source is copied field by field, so the tint
        // list and base state references are shared rather than duplicated.
        if (other != null) {
            this.changingConfigurations = other.changingConfigurations;
            this.constantState = other.constantState;
            this.tintList = other.tintList;
            this.tintMode = other.tintMode;
        }
    }

    /**
     * Own flags are OR-ed with the base state's flags; a null base contributes 0. For example, 0x1
     * and 0x4 combine to 0x5.
     */
    @Override public final int getChangingConfigurations() {
        return changingConfigurations |
                (constantState != null
                        ? constantState.getChangingConfigurations()
                        : 0);
    }

    /**
     * The new drawable receives this state and a null Resources; the overload below passes the
     * given Resources instead.
     */
    @Override public final Drawable newDrawable() {
        return new TintDrawable(this, null);
    }

    @Override public final Drawable newDrawable(Resources res) {
        return new TintDrawable(this, res);
    }

}
