package app.movies;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dravabex.afarinak.afarinakapp.R;

/**
 * Adds and moves play the fade-in animation directly on the item view. Removes and changes are not
 * animated. No animation is tracked: each one is reported finished at once, so isRunning is always
 * false and the end methods have nothing to stop.
 */
public final class FadeItemAnimator extends SimpleItemAnimator {
    public final Context context;

    public FadeItemAnimator(Context context) {
        this.context = context;
    }

    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.recycler_fade_in);
        viewHolder.itemView.startAnimation(animation);
        dispatchAddFinished(viewHolder);
        // Returning false tells RecyclerView that no runPendingAnimations pass is needed, which
        // matches its empty body.
        return false;
    }

    @Override
    public final boolean animateMove(RecyclerView.ViewHolder viewHolder, int fromX, int fromY, int toX, int toY) {
        Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.recycler_fade_in);
        viewHolder.itemView.startAnimation(animation);
        dispatchMoveFinished(viewHolder);
        return false;
    }

    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder viewHolder) {
        dispatchRemoveFinished(viewHolder);
        return false;
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public final void endAnimations() {
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public final boolean isRunning() {
        return false;
    }

    @Override
    public final void runPendingAnimations() {
    }
}
