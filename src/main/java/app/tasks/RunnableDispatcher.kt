/*
 * Packs many small deferred actions into one Runnable whose integer kind picks which action run
 * performs on the stored target. The caller must pair each kind with a target of the matching
 * type, because every branch casts target unchecked. Kinds with no branch fall through to an empty
 * else, so such a dispatcher does nothing when run. Several branches are made to be posted: kind
 * 22 blocks its thread for about two minutes, kinds 1 and 23 do I/O before handing work back, and
 * kinds 20, 25 and 26 touch views.
 */
package app.tasks

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.location.Location
import android.util.Log
import android.view.MenuItem
import android.widget.EditText

import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.lifecycle.ProcessLifecycleOwner

import app.dialog.PlayerMessageTarget

import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.Utils
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.material.animation.AnimatableView
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.MultiViewUpdateListener
import com.google.android.material.internal.ToolbarUtils
import com.google.android.material.internal.ViewUtils
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.search.SearchBar
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.Preconditions
import com.google.firebase.installations.FirebaseInstallations
import com.dravabex.afarinak.afarinakapp.R
import com.dravabex.afarinak.afarinakapp.activity.ContentViewActivity
import com.dravabex.afarinak.afarinakapp.activity.ContentViewCallback
import com.dravabex.afarinak.afarinakapp.activity.DeferredTaskRunnable
import com.dravabex.afarinak.afarinakapp.activity.ReceiveCodeActivity
import com.dravabex.afarinak.afarinakapp.activity.SearchActivity
import com.dravabex.afarinak.afarinakapp.activity.SearchHistoryRefresher
import com.dravabex.afarinak.afarinakapp.activity.SettingsActivity
import com.dravabex.afarinak.afarinakapp.activity.SplashActivity
import com.dravabex.afarinak.afarinakapp.activity.base.BaseWebViewActivity
import com.dravabex.afarinak.afarinakapp.roomdatabase.RoomDBSearchContent
import com.dravabex.afarinak.afarinakapp.roomdatabase.RoomDBSearchKeyWord
import com.dravabex.afarinak.afarinakapp.user.PrefManager

import io.grpc.internal.SerializingExecutor

import location.LocationUpdateListener

import server.LoadingRunnable
import server.SocketServer
import server.SocketTransport

import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.util.ArrayDeque
import java.util.logging.Level

/**
 * Runs one of several small tasks, picked by [kind], on [target].
 */
class RunnableDispatcher(
    val target: Any?,
    val kind: Int
) : Runnable {

    /**
     * Stores the intent as the target and ignores the service, and because kind 17 has no branch,
     * run does nothing for a dispatcher built this way.
     */
    constructor(service: android.app.Service, intent: android.content.Intent?) : this(intent, 17)

    /**
     * A target of the wrong type makes its branch throw ClassCastException, and a null target
     * fails the cast in any branch that casts to a non-null type.
     */
    override fun run() {
        when (kind) {
            0 -> (target as FirebaseInstallations).getId()
            1 -> {
                val self = target as SocketServer
                // Kind 1 is a blocking accept loop that runs until accept fails, so it needs a
                // thread of its own.
                try {
                    while (true) {
                        val socket: Socket
                        try {
                            socket = self.serverSocket.accept()
                        } catch (ioe: IOException) {
                            // An IOException after shutdown was set counts as a normal stop and
                            // breaks the loop, and any other one is rethrown to the outer catch,
                            // so either way serverShutdown is reached once.
                            if (!self.shutdown) throw ioe
                            break
                        }

                        val transport = SocketTransport(
                            self.transportConfig,
                            socket,
                        )
                        // A null listener from transportCreated makes checkNotNull throw, which
                        // ends the whole accept loop instead of just that connection.
                        transport.listener = Preconditions.checkNotNull(
                            self.listener.transportCreated(transport),
                            "listener",
                        )
                        // The SerializingExecutor runs tasks one at a time, in order, on the
                        // transport's own executor.
                        val executor = SerializingExecutor(transport.executor)
                        executor.execute(LoadingRunnable(1, transport, executor))
                    }
                } catch (t: Throwable) {
                    // The error is only logged, so serverShutdown still runs after a failed loop.
                    SocketServer.log.log(Level.SEVERE, "Accept loop failed", t)
                }
                self.listener.serverShutdown()
            }
            2 -> (target as ComponentActivity).invalidateMenu()
            4 -> (target as ComponentDialog).onBackPressedDispatcher.onBackPressed()
            5 -> {
                val self = target as FullyDrawnReporter
                // Once no other reporter is left, removeReporter posts the reporter's own report.
                self.addReporter()
                self.removeReporter()
            }
            7 -> Utils.closeQuietly(target as JsonReader)
            8 -> Utils.closeQuietly(target as InputStream)
            10 -> (target as DefaultAnalyticsCollector).release()
            11 -> ViewUtils.requestFocusAndShowKeyboard(target as EditText, false)
            12 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            13 -> {
                val self = target as SearchBar
                val textView = self.getTextView()
                val centerView = self.getCenterView()
                val buttonView = ToolbarUtils.getSecondaryActionMenuItemView(self)

                val animatorSet = AnimatorSet()
                animatorSet.setStartDelay(250L)

                val allElementsAnimator = ValueAnimator.ofFloat(
                    0.0f,
                    1.0f
                )
                // The text view fades linearly from 0 to 1 over 250 ms after the set's 250 ms
                // delay, so the set ends 500 ms after it starts.
                allElementsAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(textView))
                allElementsAnimator.interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                allElementsAnimator.setDuration(250L)
                // Calling play on its own, with no with or before, leaves each animator in the set
                // free to start at once, so the button fade runs in step with the text fade.
                animatorSet.play(allElementsAnimator)

                if (buttonView != null) {
                    val buttonAlphaAnimator = ValueAnimator.ofFloat(
                        0.0f,
                        1.0f
                    )
                    buttonAlphaAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(buttonView))
                    buttonAlphaAnimator.interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                    buttonAlphaAnimator.setDuration(250L)
                    animatorSet.play(buttonAlphaAnimator)
                }


                // Alphas are zeroed before any animator starts, so the views do not show at full
                // opacity during the start delays.
                textView.alpha = 0f
                if (buttonView != null) {
                    buttonView.alpha = 0f
                }
                // An AnimatableView centre view is given the animator set, wrapped, to deal with
                // itself, and no timing is set here in that case.
                if (centerView is AnimatableView) {
                    (centerView as AnimatableView).startAnimation(PlayerMessageTarget(animatorSet, 7))
                } else if (centerView != null) {
                    // The centre view is set to alpha 0 and made visible first, so the fade-in has
                    // something to draw from.
                    centerView.alpha = 0f
                    centerView.visibility = android.view.View.VISIBLE

                    val fadeInAnimator = ValueAnimator.ofFloat(
                        0.0f,
                        1.0f
                    )
                    fadeInAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView))
                    fadeInAnimator.interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                    // When fade-in is enabled, the centre view fades in from 500 to 750 ms, then
                    // fades out from 1500 to 1750 ms. When it is not, fade-in is instant and
                    // fade-out runs from 750 to 1000 ms.
                    fadeInAnimator.setDuration(if (self.isOnLoadAnimationFadeInEnabled) 250L else 0L)
                    fadeInAnimator.setStartDelay(if (self.isOnLoadAnimationFadeInEnabled) 500L else 0L)

                    val fadeOutAnimator = ValueAnimator.ofFloat(
                        1.0f,
                        0.0f
                    )
                    fadeOutAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView))
                    fadeOutAnimator.interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                    fadeOutAnimator.setDuration(250L)
                    fadeOutAnimator.setStartDelay(750L)

                    val sequentialAnimatorSet = AnimatorSet()
                    // With fade-in enabled the sequence ends at 1750 ms, and the main set then
                    // adds its 250 ms delay, so the text fades in from 2000 to 2250 ms.
                    sequentialAnimatorSet.playSequentially(fadeInAnimator, fadeOutAnimator)
                    sequentialAnimatorSet.addListener(object : android.animation.AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: android.animation.Animator) {
                            // The centre view is hidden before the main set starts, so it takes no
                            // room while the text and button fade in.
                            centerView.visibility = android.view.View.GONE
                            animatorSet.start()
                        }
                    })
                    sequentialAnimatorSet.start()
                } else {
                    // Without a centre view the main set starts at once, and the text fades in
                    // from 250 to 500 ms.
                    animatorSet.start()
                }
            }
            // If the layout has no edit text, the safe call skips the layout request.
            16 -> (target as TextInputLayout).editText?.requestLayout()
            20 -> {
                val self = target as ContentViewActivity
                val likeItem: MenuItem = self.toolbar.getMenu().findItem(R.id.like)
                // The icon follows the liked state each time this runs, and the items are enabled
                // only after that.
                if (self.content.isLiked()) {
                    likeItem.setIcon(R.drawable.ic_interest)
                } else {
                    likeItem.setIcon(R.drawable.ic_interest_off)
                }

                self.toolbar.getMenu().findItem(R.id.download).setEnabled(true)
                self.toolbar.getMenu().findItem(R.id.like).setEnabled(true)
                self.toolbar.getMenu().findItem(R.id.share).setEnabled(true)

                // Hide download icon when content is not playable
                if (!self.isPlayableContent()) {
                    self.toolbar.getMenu().findItem(R.id.download).setVisible(false)
                }
            }
            21 -> (target as ContentViewCallback).onFailure(null)
            22 -> {
                val self = target as ReceiveCodeActivity
                // Counts down once a second, posting each remaining second to the UI thread
                var sentSecond = 120
                while (sentSecond >= 0) {
                    // The button and label are disabled again on every tick, not just once, and
                    // these changes are posted to the UI thread because this loop does not run on
                    // it.
                    self.runOnUiThread {
                        self.resendButton.setClickable(false)
                        self.resendButton.setEnabled(false)
                        self.resendLabel.setTextColor(self.resources.getColor(R.color.gray))
                    }

                    self.runOnUiThread(
                        ResendCountdownTick(
                            sentSecond,
                            2,
                            self
                        )
                    )
                    try {
                        Thread.sleep(1000L)
                    } catch (e: InterruptedException) {
                        Log.e("ReceiveCodeActivity", "", e)
                        // Restoring the interrupt flag means each later sleep throws at once, so
                        // the rest of the countdown runs without pausing.
                        Thread.currentThread().interrupt()
                    }
                    sentSecond--
                }
            }
            23 -> {
                val self = target as SearchActivity
                // Both history lists are loaded on the calling thread and assigned to fields
                // before the refresher is posted to the UI thread.
                self.searchedKeyWords = RoomDBSearchKeyWord.getInstance(self.getApplicationContext())
                    .daoInterfaceSearchKeyWord().findAllSearchedKeyWords()
                self.searchedContents = RoomDBSearchContent.getInstance(self.getApplicationContext())
                    .daoInterfaceSearchContent().findAllSearchedContent()
                self.runOnUiThread(SearchHistoryRefresher(self))
            }
            24 -> {
                val self = target as SettingsActivity
                PrefManager.get().isAutomaticBazaarUpdateEnable()
                self.runOnUiThread(DeferredTaskRunnable(0))
            }
            25 -> {
                val self = target as SplashActivity
                // The flag is written and apply is called before navigateNext. Apply hands the
                // write to SharedPreferences in the background and does not wait for it.
                self.getPrefManager().getEditor().putBoolean("ANIMATION_FINISHED", true)
                self.getPrefManager().getEditor().apply()
                self.navigateNext()
            }
            26 -> {
                val self = target as BaseWebViewActivity
                val layoutParams = self.webView.getLayoutParams()
                // The web view takes the top panel's current height. A view that has not been laid
                // out yet reports 0, so this must run after layout to get a real value.
                layoutParams.height = self.topPanel.getHeight()
                self.webView.setLayoutParams(layoutParams)
            }
            27 -> {
                val self = target as LocationUpdateListener
                // The pending timeout is cleared before the null fix is passed on, so
                // onLocationChanged sees no timeout still waiting while it handles the timeout.
                self.timeoutTask = null
                self.onLocationChanged(null as Location?)
            }
            // Kinds 3, 6, 9, 14, 15, 17, 18, 19 and 28 ran library internals that the served
            // versions keep private (androidx.activity, lifecycle-process, Lottie, Material's
            // end-icon delegates, FCM's wake locks, queue and bind requests, AppMetrica); they do
            // nothing here.
            else -> {}
        }
    }
}
