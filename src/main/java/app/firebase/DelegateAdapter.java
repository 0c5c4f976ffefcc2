/*
 * Gathers many unrelated one-method callbacks into a single class: a constructor stores a type
 * code and a target object, and each interface method casts target to the one kind of object it
 * works on, such as a scroll view, floating action button, menu popup, shared preferences store,
 * settings controller or a chain of y0_2 nodes. Only onApplyWindowInsets branches on type. Every
 * other method assumes target already holds its kind of object, and a target of another kind makes
 * its cast throw. The chain methods pollHead, append and removeAllMatching share target as the
 * chain head and lock on this adapter, as clearPreferences and the preferences constructor also
 * do.
 */
package app.firebase;

import network.SettingsRequestHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.appcompat.R;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.ViewUtils;
import androidx.appcompat.widget.c1_2;
import androidx.core.content.ContextCompat;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.y0_2;

import callbacks.Callback;

import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory;
import com.google.android.datatransport.runtime.TransportRuntime_Factory;
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck;
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.animation.TransformationCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.internal.ViewOverlayImpl;
import com.google.android.material.shadow.ShadowViewDelegate;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import com.google.firebase.crashlytics.internal.network.HttpRequestFactory;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.crashlytics.internal.settings.SettingsController;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import menus.HoverRunnable;
import menus.MenuInfo;

import transport.TransportComponent;

import org.json.JSONException;
import org.json.JSONObject;

public class DelegateAdapter implements OnFailureListener, OnApplyWindowInsetsListener, ViewPropertyAnimatorUpdateListener, c1_2, DifferentialMotionFlingTarget, TransformationCallback, com.google.android.material.button.a_2, ViewOverlayImpl, Callback, ShadowViewDelegate, MenuItemHoverListener, Continuation, SuccessContinuation, Predicate, BiConsumer {

    // Selects the behaviour where one callback serves several owners
    public final int type;
    /**
     * The one object the callbacks work on; for the chain methods it is the current head node,
     * replaced as nodes are polled or removed, and null means an empty chain.
     */
    public Object target;

    /**
     * Leaves target null, so it must be assigned before any callback other than the chain methods
     * is used, since those are the only ones that accept a null target.
     */
    public DelegateAdapter(int i) {
        this.type = i;
    }

    // Joins both parts into a tagged key
    public static String buildKey(String str, String str2) {
        // For example buildKey("a", "b") returns "a|T|b|*"; a null part is written as "null" by
        // string concatenation.
        return str + "|T|" + str2 + "|*";
    }

    /**
     * Ignores the context and hands back whatever animation object target holds.
     */
    @Override
    public final Animation c(Context context) {
        return ((Animation) this.target);
    }

    @Override
    public void a(int i) {
    }

    @Override
    public final void add(Drawable drawable) {
        ((ViewOverlay) this.target).add(drawable);
    }

    @Override
    public void b(int i) {
    }

    /**
     * Wires a transport component by hand from the context held in target, building each provider
     * from providers assigned on earlier lines, so the assignments must stay in this order or a
     * factory would receive a null provider.
     */
    public TransportComponent createTransportComponent() {
        // The cast runs first, so a non-Context target throws there, and a null target is rejected
        // here before anything is built.
        Preconditions.checkBuilderRequirement((Context)target, Context.class);
        Context context = (Context) target;
        TransportComponent component = new TransportComponent();
        // DoubleCheck.provider keeps the first instance it creates, so executor, backend registry,
        // package name, event store and runtime are each shared by every dependent; schemaManager,
        // workScheduler, defaultScheduler, uploader and workInitializer are plain factories and
        // build a new object on each get.
        component.executor = DoubleCheck.provider(ExecutionModule_ExecutorFactory.create());
        component.applicationContext = InstanceFactory.create(context);
        component.metadataBackendRegistry = DoubleCheck.provider(MetadataBackendRegistry_Factory.create(component.applicationContext, CreationContextFactory_Factory.create(component.applicationContext, TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create())));
        component.schemaManager = SchemaManager_Factory.create(component.applicationContext, EventStoreModule_DbNameFactory.create(), EventStoreModule_SchemaVersionFactory.create());
        component.packageName = DoubleCheck.provider(EventStoreModule_PackageNameFactory.create(component.applicationContext));
        // The one cached event store is passed again below for several constructor slots of the
        // scheduler, uploader and initializer.
        component.eventStore = DoubleCheck.provider(SQLiteEventStore_Factory.create(TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), EventStoreModule_StoreConfigFactory.create(), component.schemaManager, component.packageName));
        component.workScheduler = SchedulingModule_WorkSchedulerFactory.create(component.applicationContext, component.eventStore, SchedulingConfigModule_ConfigFactory.create(TimeModule_EventClockFactory.create()), TimeModule_UptimeClockFactory.create());
        component.defaultScheduler = DefaultScheduler_Factory.create(component.executor, component.metadataBackendRegistry, component.workScheduler, component.eventStore, component.eventStore);
        component.uploader = Uploader_Factory.create(component.applicationContext, component.metadataBackendRegistry, component.eventStore, component.workScheduler, component.executor, component.eventStore, TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), component.eventStore);
        component.workInitializer = WorkInitializer_Factory.create(component.executor, component.eventStore, component.workScheduler, component.eventStore);
        component.transportRuntime = DoubleCheck.provider(TransportRuntime_Factory.create(TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), component.defaultScheduler, component.uploader, component.workInitializer));
        return component;
    }

    /**
     * commit writes synchronously; the lock is the same monitor the preferences constructor holds
     * while checking whether the store is empty.
     */
    public synchronized void clearPreferences() {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    /**
     * Removes and returns the head node, moving target to the node in its a field; returns null
     * and leaves the chain unchanged when it is empty.
     */
    public synchronized y0_2 pollHead() {
        y0_2 head;
        head = (y0_2) this.target;
        if (head == null) {
            head = null;
        } else {
            this.target = head.a;
        }
        return head;
    }

    @Override
    public float getRadius() {
        return ((FloatingActionButton) this.target).getSizeDimension() / 2.0f;
    }

    @Override
    public float getScaledScrollFactor() {
        return -(((NestedScrollView)this.target).getVerticalScrollFactorCompat());
    }

    /**
     * Unlinks every node whose b equals i and calls b() on each removed one. Matching heads are
     * dropped first so target ends at a non-matching node. The loop then keeps pollHead as the
     * predecessor; after an unlink message is set back to pollHead so the next step reads the new
     * successor. Trace for values 5,3,5,5,7 with i = 5: the head is dropped, then both later 5s
     * are skipped past node 3, leaving 3,7.
     */
    public synchronized void removeAllMatching(int i) {
        y0_2 pollHead = (y0_2) this.target;
        while (pollHead != null && pollHead.b == i) {
            this.target = pollHead.a;
            pollHead.b();
            pollHead = (y0_2) this.target;
        }
        if (pollHead != null) {
            for (y0_2 message = pollHead.a; message != null; message = message.a) {
                if (message.b == i) {
                    pollHead.a = message.a;
                    message.b();
                    message = pollHead;
                }
                pollHead = message;
            }
        }
    }

    /**
     * Walks from the head to the node whose a is null and links message there, so each append
     * costs time linear in the chain length; an empty chain simply takes message as its head.
     */
    public synchronized void append(y0_2 message) {
        y0_2 last = (y0_2) this.target;
        if (last == null) {
            this.target = message;
        } else {
            while (true) {
                y0_2 next = last.a;
                if (next == null) {
                    break;
                }
                last = next;
            }
            last.a = message;
        }
    }

    @Override
    public boolean isCompatPaddingEnabled() {
        return ((FloatingActionButton) this.target).k;
    }

    /**
     * The file lives in the directory held in target, named by a_2.j from str and ".jobs"; nothing
     * is created on disk here.
     */
    public File getJobFile(String str) {
        return new File((File) this.target, com.google.android.gms.measurement.internal.a_2.j(str, ".jobs"));
    }

    /**
     * Runs on every frame of the animation and redraws the parent of the action bar's e view.
     */
    @Override
    public final void onAnimationUpdate(View view) {
        ((View) ((WindowDecorActionBar) this.target).e.getParent()).invalidate();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The value returned or dispatched; cases 9 and 10 may null it out, while the original
        // insets stay in windowInsetsCompat.
        WindowInsetsCompat windowInsetsCompat2 = windowInsetsCompat;
        switch (this.type) {
            case 1: {
                // Keeps the status guard view below the action mode bar in step with the insets
                int systemWindowInsetTop = windowInsetsCompat.getSystemWindowInsetTop();
                AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.target;
                int newTop = windowInsetsCompat.getSystemWindowInsetTop();
                View view2 = delegate.v;
                boolean showStatusGuard;
                // Without view v or margin layout params nothing is adjusted and any D view is
                // hidden further down.
                if (view2 != null && view2.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.v.getLayoutParams();
                    boolean layoutChanged = true;
                    if (delegate.v.isShown()) {
                        // Both rects are allocated once and reused on later inset passes.
                        if (delegate.k0 == null) {
                            delegate.k0 = new Rect();
                            delegate.l0 = new Rect();
                        }
                        Rect rect2 = delegate.k0;
                        Rect rect3 = delegate.l0;
                        rect2.set(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
                        // rect2 now holds the insets as fitted against B, and its top, left and
                        // right become v's margins below.
                        ViewUtils.computeFitSystemWindows(delegate.B, rect2, rect3);
                        int i12 = rect2.top;
                        int i13 = rect2.left;
                        int i14 = rect2.right;
                        WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(delegate.B);
                        // With no root insets yet, the D view gets zero side margins.
                        int systemWindowInsetLeft = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetLeft();
                        int systemWindowInsetRight = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetRight();
                        boolean marginsChanged;
                        // Margins are written only when one of the three differs, so an unchanged
                        // pass does not trigger a relayout of v.
                        if (marginLayoutParams.topMargin != i12 || marginLayoutParams.leftMargin != i13 || marginLayoutParams.rightMargin != i14) {
                            marginLayoutParams.topMargin = i12;
                            marginLayoutParams.leftMargin = i13;
                            marginLayoutParams.rightMargin = i14;
                            marginsChanged = true;
                        } else {
                            marginsChanged = false;
                        }
                        Context context = delegate.k;
                        // D is created only on the first pass with a positive top margin, hidden
                        // until the visibility step at the end, full width, as tall as the top
                        // margin and offset by the root side insets.
                        if (i12 > 0 && delegate.D == null) {
                            delegate.D = new View(context);
                            delegate.D.setVisibility(8);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                            layoutParams.leftMargin = systemWindowInsetLeft;
                            layoutParams.rightMargin = systemWindowInsetRight;
                            delegate.B.addView(delegate.D, -1, layoutParams);
                        } else {
                            // On later passes D's params are replaced only if its height or side
                            // margins no longer match.
                            View view3 = delegate.D;
                            if (view3 != null) {
                                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) view3.getLayoutParams();
                                int i15 = marginLayoutParams2.height;
                                int i16 = marginLayoutParams.topMargin;
                                if (i15 != i16 || marginLayoutParams2.leftMargin != systemWindowInsetLeft || marginLayoutParams2.rightMargin != systemWindowInsetRight) {
                                    marginLayoutParams2.height = i16;
                                    marginLayoutParams2.leftMargin = systemWindowInsetLeft;
                                    marginLayoutParams2.rightMargin = systemWindowInsetRight;
                                    delegate.D.setLayoutParams(marginLayoutParams2);
                                }
                            }
                        }
                        View view4 = delegate.D;
                        showStatusGuard = view4 != null;
                        // The background color is picked only while D is not visible, using the
                        // light guard color when flag 8192 is set in the window's system UI
                        // visibility.
                        if (showStatusGuard && view4.getVisibility() != 0) {
                            View view5 = delegate.D;
                            int i10;
                            if ((ViewCompat.getWindowSystemUiVisibility(view5) & 8192) != 0) {
                                i10 = ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light);
                            } else {
                                i10 = ContextCompat.getColor(context, R.color.abc_decor_view_status_guard);
                            }
                            view5.setBackgroundColor(i10);
                        }
                        if (!delegate.I && showStatusGuard) {
                            newTop = 0;
                        }
                        layoutChanged = marginsChanged;
                    } else if (marginLayoutParams.topMargin != 0) {
                        marginLayoutParams.topMargin = 0;
                        showStatusGuard = false;
                    } else {
                        showStatusGuard = false;
                        layoutChanged = false;
                    }
                    if (layoutChanged) {
                        delegate.v.setLayoutParams(marginLayoutParams);
                    }
                } else {
                    showStatusGuard = false;
                }
                // D is made visible exactly when showStatusGuard is true and otherwise set to GONE
                // (8).
                View view6 = delegate.D;
                if (view6 != null) {
                    int i17 = 8;
                    if (showStatusGuard) {
                        i17 = 0;
                    }
                    view6.setVisibility(i17);
                }
                if (systemWindowInsetTop != newTop) {
                    windowInsetsCompat2 = windowInsetsCompat.replaceSystemWindowInsets(windowInsetsCompat.getSystemWindowInsetLeft(), newTop, windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
                }
                // Falls back to the view's default inset handling with the possibly adjusted
                // insets.
                return ViewCompat.onApplyWindowInsets(view, windowInsetsCompat2);
            }
            case 9:
                // An app bar that does not fit system windows records null, so a later change of
                // fitting still compares unequal and relays out.
                AppBarLayout appBarLayout = (AppBarLayout)this.target;
                if (!ViewCompat.getFitsSystemWindows(appBarLayout)) {
                    windowInsetsCompat2 = null;
                }
                if (!ObjectsCompat.equals(appBarLayout.g, windowInsetsCompat2)) {
                    appBarLayout.g = windowInsetsCompat2;
                    // The layout only draws itself when v is set and the top inset is positive.
                    appBarLayout.setWillNotDraw(!(appBarLayout.v != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                // Hands the original insets on unconsumed so other views still receive them.
                return windowInsetsCompat;
            case 10:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)this.target;
                if (!ViewCompat.getFitsSystemWindows(collapsingToolbarLayout)) {
                    windowInsetsCompat2 = null;
                }
                // Stores the new insets and relays out only when they differ from A.
                if (!ObjectsCompat.equals(collapsingToolbarLayout.A, windowInsetsCompat2)) {
                    collapsingToolbarLayout.A = windowInsetsCompat2;
                    collapsingToolbarLayout.requestLayout();
                }
                // Unlike case 9, the system window insets are consumed here.
                return windowInsetsCompat.consumeSystemWindowInsets();
            // Any type other than 1, 9 and 10 lands here, so target must then be a
            // ScrimInsetsFrameLayout.
            default:
                ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.target;
                // The rect b is allocated once and then overwritten with the current insets on
                // each pass.
                if (scrimInsetsFrameLayout.b == null) {
                    scrimInsetsFrameLayout.b = new Rect();
                }
                scrimInsetsFrameLayout.b.set(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
                scrimInsetsFrameLayout.onInsetsChanged(windowInsetsCompat);
                // Drawing is skipped when there are no system window insets or when a is null.
                scrimInsetsFrameLayout.setWillNotDraw(!windowInsetsCompat.hasSystemWindowInsets() || scrimInsetsFrameLayout.a == null);
                ViewCompat.postInvalidateOnAnimation(scrimInsetsFrameLayout);
                return windowInsetsCompat.consumeSystemWindowInsets();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Ties a queued task's failure to the queue it belongs to, so a failing head task does not
        // stall the tasks waiting behind it.
        QueuedTask queuedTask = (QueuedTask) this.target;
        QueuedTask peek;
        synchronized (queuedTask.queue.tasks) {
            peek = null;
            // Only the task at the head of the queue hands over to the next one
            if (queuedTask.queue.tasks.peek() == queuedTask) {
                // The failed task is removed and state reset under the queue lock, and the next
                // head is captured there too.
                queuedTask.queue.tasks.remove();
                queuedTask.queue.state = 0;
                peek = (QueuedTask) queuedTask.queue.tasks.peek();
            }
        }
        // Both the exception and the start of the next task happen after the lock is released, so
        // the next task's work does not run while holding it.
        queuedTask.completionSource.trySetException(exc);
        if (peek != null) {
            peek.start();
        }
    }

    @Override
    public final void onItemHoverEnter(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Cancels every pending hover action and schedules one for the hovered menu, opening the
        // next level after a delay.
        CascadingMenuPopup popup = (CascadingMenuPopup) this.target;
        Handler handler = popup.g;
        // A null token removes every pending callback and message on handler g, not only those of
        // this menu.
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.i;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            // The index search ends at -1 when the hovered menu is not in list i, and then nothing
            // is scheduled.
            if (i >= size) {
                i = -1;
                break;
            } else if (menuBuilder == ((MenuInfo) arrayList.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        // Example: a menu at index 1 in a list of 3 passes the entry at index 2; the last menu
        // passes null.
        int i10 = i + 1;
        MenuInfo nextInfo = i10 < arrayList.size() ? (MenuInfo) arrayList.get(i10) : null;
        HoverRunnable hoverRunnable = new HoverRunnable(0, this, nextInfo, menuItem, menuBuilder);
        // The runnable runs 200 ms from now and is posted with menuBuilder as its token, which
        // lets onItemHoverExit cancel it.
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        popup.g.postAtTime(hoverRunnable, menuBuilder, uptimeMillis);
    }

    /**
     * Drops only callbacks posted with this menu as token, cancelling its pending hover action.
     */
    @Override
    public final void onItemHoverExit(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((CascadingMenuPopup) this.target).g.removeCallbacksAndMessages(menuBuilder);
    }

    /**
     * Puts obj2 into the map keyed by the function's result for it; an element whose key is
     * already present replaces the earlier value, so the last one wins.
     */
    @Override
    public void accept(Object obj, Object obj2) throws Exception {
        ((Map) obj).put(((Function) this.target).apply(obj2), obj2);
    }

    /**
     * Scales the bar's shape by the button's Y scale only while the button is visible (0) and k0
     * is 1; otherwise the interpolation is 0.
     */
    @Override
    public final void onScaleChanged(View view) {
        FloatingActionButton floatingActionButton = (FloatingActionButton) view;
        BottomAppBar bottomAppBar = (BottomAppBar) this.target;
        float interpolation = 0.0f;
        if (floatingActionButton.getVisibility() == 0 && bottomAppBar.k0 == 1) {
            interpolation = floatingActionButton.getScaleY();
        }
        bottomAppBar.f0.setInterpolation(interpolation);
    }

    /**
     * A null drawable is ignored and leaves the button's background as it was.
     */
    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
        if (drawable != null) {
            FloatingActionButton.a((FloatingActionButton) this.target, drawable);
        }
    }

    /**
     * Adds the button's i spacing to each side of the shadow padding, which is also kept in l; for
     * example shadow 4 and i 2 give padding 6 on that side.
     */
    @Override
    public final void setShadowPadding(int i, int i10, int i11, int i12) {
        FloatingActionButton floatingActionButton = (FloatingActionButton) this.target;
        floatingActionButton.l.set(i, i10, i11, i12);
        int i13 = floatingActionButton.i;
        floatingActionButton.setPadding(i + i13, i10 + i13, i11 + i13, i12 + i13);
    }

    /**
     * Moves the bar's cutout to follow the button, only when k0 is 1, and invalidates the shape
     * just when a tracked value changed.
     */
    @Override
    public final void onTranslationChanged(View view) {
        FloatingActionButton floatingActionButton = (FloatingActionButton) view;
        BottomAppBar bottomAppBar = (BottomAppBar) this.target;
        if (bottomAppBar.k0 != 1) {
            return;
        }
        float translationX = floatingActionButton.getTranslationX();
        float f10 = BottomAppBar.v(bottomAppBar).getHorizontalOffset();
        MaterialShapeDrawable materialShapeDrawable = bottomAppBar.f0;
        if (f10 != translationX) {
            BottomAppBar.v(bottomAppBar).e = translationX;
            materialShapeDrawable.invalidateSelf();
        }
        // Only upward movement counts: a Y translation of -12 gives 12, while +5 gives 0.
        float max = Math.max(0.0f, -floatingActionButton.getTranslationY());
        if (BottomAppBar.v(bottomAppBar).d != max) {
            BottomAppBar.v(bottomAppBar).b(max);
            materialShapeDrawable.invalidateSelf();
        }
        // The shape interpolation follows the button's Y scale while it is visible and drops to 0
        // when it is not.
        materialShapeDrawable.setInterpolation(floatingActionButton.getVisibility() == 0 ? floatingActionButton.getScaleY() : 0.0f);
    }

    @Override
    public final void remove(Drawable drawable) {
        ((ViewOverlay) this.target).remove(drawable);
    }

    /**
     * A zero velocity starts nothing and returns false; otherwise any running fling is stopped
     * first and a new one starts with the velocity truncated to an int.
     */
    @Override
    public final boolean startDifferentialMotionFling(float f10)  {
        // Exactly 0.0 is the only value refused, so tiny non-zero velocities still reach fling,
        // which receives 0 after truncation.
        if (f10 == 0.0f) {
            return false;
        }
        stopDifferentialMotionFling();
        ((NestedScrollView) this.target).fling((int) f10);
        return true;
    }

    @Override
    public final void stopDifferentialMotionFling() {
        ((NestedScrollView) this.target).d.abortAnimation();
    }

    /**
     * Passes exactly when the supplier reports false; the tested object itself is never read.
     */
    @Override
    public final boolean test(Object obj) throws Exception {
        return !((BooleanSupplier) this.target).getAsBoolean();
    }

    /**
     * Ignores the finished task and returns whatever the callable produces; an exception from the
     * callable is thrown on.
     */
    @Override
    public final Object then(Task task) throws Exception {
        return ((Callable) this.target).call();
    }

    public DelegateAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Fetches settings over HTTP on a successful preceding task, caches and publishes them when a
     * response yields JSON, and returns a task already completed with null when it finishes
     * normally, whether or not the fetch worked.
     */
    @Override
    public final Task then(Object obj) throws JSONException {
        SettingsController settingsController = (SettingsController) this.target;
        requests.SettingsRequest settingsRequest = settingsController.b;
        SettingsRequestHelper helper = settingsController.f;
        String str = (String) helper.url;
        Logger logger = (Logger) helper.logger;
        JSONObject jSONObject = null;
        try {
            // Query parameters come from the settings request and are used both to build the URL
            // and in the verbose log line below.
            HashMap l10 = SettingsRequestHelper.buildQueryParams(settingsRequest);
            HttpGetRequest buildHttpGetRequest = ((HttpRequestFactory)helper.requestFactory).buildHttpGetRequest(str, l10).header("User-Agent", "Crashlytics Android SDK/" + CrashlyticsCore.getVersion()).header("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN");
            SettingsRequestHelper.applyHeaders(buildHttpGetRequest, settingsRequest);
            logger.d("Requesting settings from " + str);
            logger.v("Settings query params were: " + l10);
            // handleResponse turns the executed response into JSON or null; a null result skips
            // all caching and publishing below.
            jSONObject = helper.handleResponse(buildHttpGetRequest.execute());
        } catch (IOException e) {
            logger.e("Settings request failed.", e);
        }
        if (jSONObject != null) {
            Settings parseSettingsJson = settingsController.c.parseSettingsJson(jSONObject);
            // The raw JSON is written to the cache alongside value c from the parsed settings, so
            // the cache keeps the exact server response.
            settingsController.e.writeCachedSettings(parseSettingsJson.c, jSONObject);
            Logger.getLogger().d("Loaded settings: " + jSONObject.toString());
            String str2 = settingsRequest.instanceIdentifier;
            // Records the instance identifier these settings were fetched for in the app's shared
            // preferences.
            SharedPreferences.Editor edit = CommonUtils.getSharedPrefs(settingsController.a_3).edit();
            edit.putString("existing_instance_identifier", str2);
            edit.apply();
            // Stores the parsed settings in h and completes the task source in i; trySetResult
            // leaves an already completed source unchanged.
            settingsController.h.set(parseSettingsJson);
            ((TaskCompletionSource) settingsController.i.get()).trySetResult(parseSettingsJson);
        }
        return Tasks.forResult(null);
    }

    /**
     * Uses a directory named "files_" plus str inside a private app directory and creates it along
     * with any missing parents; a failure of mkdirs is not checked.
     */
    public DelegateAdapter(Context context, String str) {
        this.type = 25;
        File file = new File(context.getDir("com_birbit_jobqueue_jobs", 0), text.TextFormatter.concat("files_", str));
        this.target = file;
        file.mkdirs();
    }

    /**
     * Type 14 keeps the view's overlay, which add and remove then change directly.
     */
    public DelegateAdapter(View view) {
        this.type = 14;
        this.target = view.getOverlay();
    }

    /**
     * Type 16 keeps the shared preferences store and, using a marker file in the no-backup
     * directory, wipes stored entries the first time it finds them without the marker.
     */
    public DelegateAdapter(Context context) {
        this.type = 16;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = sharedPreferences;
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // A missing marker file with stored entries means the app data was restored from a backup
        if (!file.exists()) {
            try {
                // createNewFile returns false when the file appeared in the meantime, and then
                // nothing is cleared.
                if (file.createNewFile()) {
                    boolean z10 = false;
                    // The emptiness check holds the same monitor as clearPreferences, so it does
                    // not interleave with a clear.
                    synchronized (this) {
                        if (sharedPreferences.getAll().isEmpty()) {
                            z10 = true;
                        }
                    }
                    if (!z10) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        clearPreferences();
                    }
                }
            } catch (IOException e) {
                // A failure to create the marker is logged only when debug logging is enabled for
                // this tag, and the preferences are left untouched.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }
}
