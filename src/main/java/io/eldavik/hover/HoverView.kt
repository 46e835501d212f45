/*
 * HoverView is a FrameLayout that runs a floating, draggable tab icon, an optional preview message
 * view next to it, and an exit target at the bottom of the screen. It attaches these views through
 * a WindowViewController when one is supplied, and otherwise adds them as its own children.
 * TabIconView callbacks drive control: touch-down cancels the idle action and shows the exit view,
 * drags move the icon, and release either closes the HoverView over the exit zone or animates the
 * icon to the nearer side. That side is saved in HoverViewViewModel and the idle action is
 * scheduled. State changes are kept in `state` and broadcast to OnStateChangeListeners, and tab
 * taps, drag starts and docking go to OnFloatingTabInteractionListeners. The is…AddedToWindow
 * flags guard the add and remove paths of the icon, preview and exit view.
 */
package io.eldavik.hover

import android.animation.Animator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.os.Handler
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import com.zenvitec.lib.BuzzLog
import io.eldavik.hover.animation.GestureBlackBox
import io.eldavik.hover.state.HoverViewState
import io.eldavik.hover.window.WindowViewController
import java.util.HashSet

/**
 * The backing class for a floating view, e.g., a Chat Head view.
 * <p>
 * This view can collapse into a floating tab icon, positioned at the left or right side of the display.
 * Dragging of the floating icon is allowed.
 */
class HoverView : FrameLayout {

    /**
     * In-flight hide motion, kept so that collapse and a later hide can cancel it through
     * cancelHideAnimation; it is null when no hide is running.
     */
    private var sendToHideAnimation: ViewPropertyAnimator? = null
    /**
     * Height first and width second of tabMessageView. It is captured on the first global layout
     * while still null; until then, preview positions fall back to tabMessageView.safeWidth.
     */
    var previewSize: Pair<Int, Int>? = null
    /**
     * Called by close only when dropOnExit is true, that is, when the tab ends up over the exit
     * zone.
     */
    var onExitListener: OnExitListener? = null

    /**
     * Time, in millis, that this `HoverView` should be left in the collapsed state
     * before invoking the current `HoverViewIdleAction`.
     */
    var idleTimeInMillis: Long = DEFAULT_IDLE_MILLIS
    /**
     * A HashSet, so a listener added twice is notified once and the order of notification is not
     * defined.
     */
    val onStateChangeListeners: HashSet<OnStateChangeListener>

    /**
     * The `idleAction` of this `HoverView`, which will be used
     * when this `HoverView` becomes idle in the collapsed state.
     */
    var idleAction: HoverViewIdleAction? = null
    /**
     * Point the icon travels toward in hide; read on every animation frame, so changing it
     * mid-animation redirects the motion, and while null the icon stays at its start point.
     */
    private var positionToHide: Point? = null
    /**
     * Receives tap, drag-start and docked events together with the state at the moment of the
     * event.
     */
    private val onFloatingTabInteractionListeners: HashSet<OnFloatingTabInteractionListener>
    /**
     * Current lifecycle state; idleActionRunnable reads it when it runs, not when it is posted.
     */
    var state: HoverViewState
    /**
     * These three flags let the add methods skip a view that is already attached and let the
     * remove methods skip one that is not.
     */
    var isIconAddedToWindow = false
    var isPreviewAddedToWindow = false
    var isExitViewAddedToWindow = false
    /**
     * Posted on hoverViewHandler by scheduleHoverViewIdleAction and removed again on touch-down.
     */
    private val idleActionRunnable: Runnable
    val exitView: ExitView
    var tabIconView: TabIconView
    var tabMessageView: TabMessageView
    val hoverViewViewModel: HoverViewViewModel
    /**
     * Width and height of the icon in pixels; the factory reads it from the same dimension it
     * passes to the view model as touch slop.
     */
    val tabSize: Int
    /**
     * When null, every view is added to, moved within and removed from this FrameLayout instead of
     * a window.
     */
    private val windowViewController: WindowViewController?
    val exitViewHeight: Int
    /**
     * The factory builds it on the context's main looper, so the idle runnable runs on the UI
     * thread.
     */
    val hoverViewHandler: Handler
    /**
     * Side position given by createForWindow; the factory also hands the same value to
     * HoverViewViewModel.
     */
    val initialDockPosition: SideDock.SidePosition?
    val screenSize: Point
        get() = getScreenSize(context)

    /**
     * Factories that build a HoverView with its collaborators, plus shared defaults.
     */
    companion object {

        // Sentinel value for idleTimeInMillis that makes scheduleHoverViewIdleAction post nothing,
        // so the idle action never fires.
        @JvmStatic
        val INFINITE_IDLE = -1L

        // Log tag used when the icon finishes appearing.
        private const val TAG = "HoverView"
        // Name of the private SharedPreferences file handed to HoverViewViewModel.
        private const val PREFS_FILE = "hover"
        // Fallback dock used by setSideDock and onSaveInstanceState when no dock is known.
        private val DEFAULT_SIDE_POSITION = SideDock.SidePosition(1, 0.5f) // Right/Middle
        // Default delay before the idle action, five seconds after a collapse or dock.
        private const val DEFAULT_IDLE_MILLIS = 5000L

        // Window mode: views go through the given controller, and the side position seeds the
        // dock.
        @JvmStatic
        fun createForWindow(context: Context, windowViewController: WindowViewController, sidePosition: SideDock.SidePosition): HoverView {
            return initHoverView(context, windowViewController, sidePosition)
        }

        // View mode: with no controller and no side position, views become children of the
        // returned HoverView.
        fun createForView(context: Context): HoverView {
            return initHoverView(context)
        }

        @JvmStatic
        private fun initHoverView(context: Context, windowViewController: WindowViewController? = null, sidePosition: SideDock.SidePosition? = null): HoverView {
            // Preferences from this file go to the view model, which uses them for saveVisualState
            // and restoreVisualState.
            val hoverPreferences: SharedPreferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
            val gestureBlackBox = GestureBlackBox(getScreenSize(context))
            val statusBarHeight = getStatusBarHeight(context)
            val tabTouchSlop = context.resources.getDimensionPixelSize(R.dimen.hover_tab_size)
            val exitViewHeight = context.resources.getDimensionPixelSize(R.dimen.hover_exit_height)
            val hoverViewHandler = Handler(context.mainLooper)
            return HoverView(
                    context,
                    hoverViewHandler,
                    ExitView(context),
                    TabIconView(context, statusBarHeight),
                    TabMessageView(context, statusBarHeight),
                    tabTouchSlop,
                    exitViewHeight,
                    HoverViewState.Collapsed,
                    HoverViewViewModel(gestureBlackBox, hoverPreferences, tabTouchSlop, sidePosition),
                    initialDockPosition = sidePosition,
                    windowViewController = windowViewController
            )
        }

    }

    /**
     * JvmOverloads produces Java overloads for the trailing default arguments, down to the nine
     * required ones.
     */
    @JvmOverloads
    constructor(
            context: Context,
            hoverViewHandler: Handler,
            exitView: ExitView,
            tabIconView: TabIconView,
            tabMessageView: TabMessageView,
            tabSize: Int,
            exitViewHeight: Int,
            state: HoverViewState,
            hoverViewViewModel: HoverViewViewModel,
            previewSize: Pair<Int, Int>? = null,
            positionToHide: Point? = null,
            onFloatingTabInteractionListeners: HashSet<OnFloatingTabInteractionListener> = HashSet(),
            onStateChangeListeners: HashSet<OnStateChangeListener> = HashSet(),
            isIconAddedToWindow: Boolean = false,
            isPreviewAddedToWindow: Boolean = false,
            isExitViewAddedToWindow: Boolean = false,
            idleAction: HoverViewIdleAction? = null,
            onExitListener: OnExitListener? = null,
            idleTimeInMillis: Long = DEFAULT_IDLE_MILLIS,
            initialDockPosition: SideDock.SidePosition? = null,
            windowViewController: WindowViewController? = null,
            attrs: AttributeSet? = null
    ) : super(context, attrs) {
        // Every field is assigned before the view model calls and listener setup below, since
        // those receive this and may read its fields.
        this.hoverViewHandler = hoverViewHandler
        this.exitView = exitView
        this.tabMessageView = tabMessageView
        this.tabIconView = tabIconView
        this.tabSize = tabSize
        this.exitViewHeight = exitViewHeight
        this.state = state
        this.hoverViewViewModel = hoverViewViewModel

        this.previewSize = previewSize
        this.positionToHide = positionToHide
        this.onFloatingTabInteractionListeners = onFloatingTabInteractionListeners
        // WARNING: Make sure to keep "this.onStateChangeListeners" assignment in front of functions
        // referencing "onStateChangeListeners" below to prevent NPE
        this.onStateChangeListeners = onStateChangeListeners
        this.isIconAddedToWindow = isIconAddedToWindow
        this.isPreviewAddedToWindow = isPreviewAddedToWindow
        this.isExitViewAddedToWindow = isExitViewAddedToWindow
        this.idleAction = idleAction
        this.onExitListener = onExitListener
        this.idleTimeInMillis = idleTimeInMillis
        this.initialDockPosition = initialDockPosition
        this.windowViewController = windowViewController

        // The view model is given the fully assigned view to restore its saved state and then
        // build the collapsed dock.
        hoverViewViewModel.restoreVisualState(this)
        hoverViewViewModel.initCollapsedDock(this)

        // The exit view detaches itself once its own animation finishes, which follows the
        // exitView.hide() call made on release.
        exitView.setExitViewAnimationListener {
            removeExitView()
        }
        // Icon and message callbacks are wired once here; both call moveViewTo, which needs
        // windowViewController already set.
        initTabIconView()
        initTabMessageView()

        // Returns early unless the state is Collapsed, so a preview, hide or close that happens
        // after posting cancels the effect even if the callback still runs.
        idleActionRunnable = Runnable {
            if (this.state is HoverViewState.Previewed || this.state !is HoverViewState.Collapsed) {
                return@Runnable
            }
            this.idleAction?.changeState(this.tabIconView)
        }
    }

    /**
     * Forwards position changes of the message view to moveViewTo and keeps the view invisible
     * until its first layout has measured it.
     */
    private fun initTabMessageView() {
        tabMessageView.setOnPositionChangedListener(object : TabMessageView.OnPositionChangedListener {
            override fun onChanged(pointX: Int, pointY: Int) {
                moveViewTo(tabMessageView, pointX, pointY)
            }
        })
        tabMessageView.visibility = View.INVISIBLE
        tabMessageView.viewTreeObserver
                .addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            // Runs on every layout pass but acts only while previewSize is null.
                            // If previewSize was passed to the constructor, the view stays
                            // invisible until preview makes it visible.
                            override fun onGlobalLayout() {
                                if (previewSize == null) {
                                    // Stored as (height, width); getCurrentPreviewPosition reads
                                    // .second as the width. If no position is available here, the
                                    // size is still recorded and the view stays invisible.
                                    previewSize = Pair(tabMessageView.height, tabMessageView.safeWidth)
                                    getCurrentPreviewPosition()?.let {
                                        moveViewTo(tabMessageView, it.x, it.y)
                                        tabMessageView.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                )
    }

    /**
     * Asks the view model for the preview's position, using the measured width when available and
     * the current safeWidth otherwise.
     */
    private fun getCurrentPreviewPosition(): Point? = hoverViewViewModel.getCurrentPreviewPosition(previewSize?.second ?: tabMessageView.safeWidth)

    /**
     * Connects TabIconView gestures to docking, closing, the exit view and listener notifications.
     */
    fun initTabIconView() {
        tabIconView.setOnIconViewListener(object : TabIconView.OnIconViewListener {
            override fun onDragStarted() {
                notifyOnDragStart(state)
            }

            // Records the release point, tests whether the tab's centre lies in the exit zone, and
            // lets tabIconView choose between onDropOnExit and onDrop. It then clears the gesture
            // history and starts hiding the exit view.
            override fun onActionUp(x: Int, y: Int) {
                hoverViewViewModel.gestureBlackBox.addGesturePoint(Point(x, y))
                val hoveringOverExitView = exitView.isInExitZone(getCenterPosition(Point(x, y), tabSize), screenSize)
                tabIconView.handleDrop(hoveringOverExitView, x, y)
                hoverViewViewModel.gestureBlackBox.clear()
                exitView.hide()
            }

            // The icon disappears first; close(true) then calls onExitListener and runs its own
            // disappear and removal sequence.
            override fun onDropOnExit() {
                tabIconView.disappear { close(true) }
            }

            // A drop outside the exit zone animates the icon to a side dock, or into the exit view
            // if the computed dock falls in the exit zone.
            override fun onDrop(x: Int, y: Int) {
                sendToDock(tabIconView, x, y)
            }

            // Each drag step feeds the gesture history, moves the icon and switches the exit view
            // between its enter and exit animations, based on the tab's centre.
            override fun onDrag(x: Int, y: Int) {
                hoverViewViewModel.gestureBlackBox.addGesturePoint(Point(x, y))
                moveViewTo(tabIconView, x, y)
                val hoveringOverExitView = exitView.isInExitZone(getCenterPosition(Point(x, y), tabSize), screenSize)
                if (hoveringOverExitView) {
                    exitView.showEnterAnimation()
                } else {
                    exitView.showExitAnimation()
                }
            }

            // Cancels any pending idle runnable and undoes the idle effect before the touch
            // continues, then shows the exit target.
            override fun onActionDown() {
                restoreHoverViewIdleAction()
                addExitViewToWindow()
            }

            // Re-places the icon at its dock position recomputed for the new configuration, and
            // moves the preview along with it; nothing moves if no dock is set.
            override fun onConfigurationChanged() {
                hoverViewViewModel.collapsedDock?.also {
                    moveViewTo(tabIconView, it.position().x, it.position().y)
                    getCurrentPreviewPosition()?.also {
                        moveViewTo(tabMessageView, it.x, it.y)
                    }
                }
            }

            // Reports the tap with the state at the moment of the tap.
            override fun onTap() {
                notifyOnTap(state)
            }
        })
    }


    /**
     * Removing first keeps at most one runnable pending. With the default 5000 ms, the idle action
     * runs five seconds after the last collapse or dock unless a touch-down cancels it.
     */
    private fun scheduleHoverViewIdleAction() {
        if (idleTimeInMillis != INFINITE_IDLE) {
            hoverViewHandler.removeCallbacks(idleActionRunnable)
            hoverViewHandler.postDelayed(idleActionRunnable, idleTimeInMillis)
        }

    }

    /**
     * Cancels the pending runnable and asks the idle action to undo its change to the icon.
     */
    private fun restoreHoverViewIdleAction() {
        hoverViewHandler.removeCallbacks(idleActionRunnable)
        idleAction?.restoreState(tabIconView)
    }

    /**
     * Saves only the dock side position, or the default when no dock exists.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = VisualState(superState)
        savedState.save(hoverViewViewModel.collapsedDock?.sidePosition() ?: DEFAULT_SIDE_POSITION)
        return savedState
    }

    /**
     * Casts directly, so any Parcelable that is not a VisualState throws ClassCastException; the
     * saved side position is not read here.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as VisualState
        super.onRestoreInstanceState(savedState.superState)
    }

    /**
     * Adds the given [onStateChangeListener] as a listener of [HoverView] state changes.
     *
     * @param onStateChangeListener listener to be notified of [HoverView] state changes
     */
    fun addOnStateChangeListener(onStateChangeListener: OnStateChangeListener) {
        onStateChangeListeners.add(onStateChangeListener)
    }

    /**
     * Removes the given [onStateChangeListener] from being notified by future [HoverView] state changes.
     *
     * @param onStateChangeListener listener to be removed from state change notifications
     */
    fun removeOnStateChangeListener(onStateChangeListener: OnStateChangeListener) {
        onStateChangeListeners.remove(onStateChangeListener)
    }

    /**
     * Assigns a [OnFloatingTabInteractionListener] to listen for and report specific tab events
     * such as tab interactions, drags, or docking.
     *
     * @param onFloatingTabInteractionListener OnFloatingTabInteractionListener
     */
    fun addOnFloatingTabInteractionListener(onFloatingTabInteractionListener: OnFloatingTabInteractionListener) {
        onFloatingTabInteractionListeners.add(onFloatingTabInteractionListener)
    }

    /**
     * Removes the given [onFloatingTabInteractionListener] from being notified by future [HoverView] tab events.
     *
     * @param onFloatingTabInteractionListener listener to be removed from notifications
     */
    fun removeOnFloatingTabInteractionListener(onFloatingTabInteractionListener: OnFloatingTabInteractionListener) {
        onFloatingTabInteractionListeners.remove(onFloatingTabInteractionListener)
    }

    /**
     * The three notify methods pass the state to every registered interaction listener.
     */
    private fun notifyOnTap(state: HoverViewState) {
        onFloatingTabInteractionListeners.forEach {
            it.onTap(state)
        }
    }

    private fun notifyOnDragStart(state: HoverViewState) {
        onFloatingTabInteractionListeners.forEach {
            it.onDragStart(state)
        }
    }

    private fun notifyOnDocked(state: HoverViewState) {
        onFloatingTabInteractionListeners.forEach {
            it.onDocked(state)
        }
    }

    /**
     * Docks this [HoverView] at the given [sidePosition], or at the default position if it is null.
     *
     * @param sidePosition stationary side dock position
     */
    fun setSideDock(sidePosition: SideDock.SidePosition?) {
        // Replaces the dock without moving the icon; the new position is used by later
        // addToWindow, configuration changes and onSaveInstanceState calls.
        hoverViewViewModel.collapsedDock = SideDock(this, tabSize, sidePosition
                ?: DEFAULT_SIDE_POSITION)
    }

    /**
     * Because the hide animation reads this on every frame, setting it during a hide redirects the
     * icon's travel.
     */
    fun setPositionToHide(positionToHide: Point?) {
        this.positionToHide = positionToHide
    }

    /**
     * Assigns the given [HoverContent] to this [HoverView].
     */
    fun setHoverContent(hoverContent: HoverContent?) {
        // The view model takes this view along with the content.
        hoverViewViewModel.setHoverContent(hoverContent, this)
    }

    /**
     * Forwards the listener to the message view for its drag handling.
     */
    fun setTabMessageViewInteractionListener(messageViewDragListener: OnTabMessageViewInteractionListener?) {
        tabMessageView.setMessageViewDragListener(messageViewDragListener)
    }

    /**
     * Always swaps the message content. The view is attached, the state set to Previewed and
     * listeners notified only when it is not yet attached and a position is known; otherwise
     * repeat calls just refresh the content.
     */
    fun preview() {
        tabMessageView.removeAllViews()
        hoverViewViewModel.hoverContent?.messageView?.view?.also {
            tabMessageView.addView(it)
            tabMessageView.visibility = View.VISIBLE
        }
        val position: Point? = getCurrentPreviewPosition()
        if (!isPreviewAddedToWindow && position != null) {
            addView(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true, tabMessageView, position)
            state = HoverViewState.Previewed
            onStateChangeListeners.forEach {
                it.onPreviewed()
            }
            isPreviewAddedToWindow = true
        }
    }

    /**
     * Collapse this [HoverView] by removing its preview from the window.
     */
    fun collapse() {
        // Re-enables the icon that hide disabled and stops any hide motion before detaching the
        // preview. It then sets Collapsed, notifies listeners and starts the idle countdown.
        tabIconView.isEnabled = true
        cancelHideAnimation()
        removePreview()
        state = HoverViewState.Collapsed
        onStateChangeListeners.forEach {
            it.onCollapsed()
        }
        scheduleHoverViewIdleAction()
    }

    /**
     * close this [HoverView] by removing its [HoverContent.ContentView.view] from the window.
     */
    fun close(dropOnExit: Boolean = false) {
        // The state becomes Closed and listeners hear onClosed only after the icon's disappear
        // animation calls back; until then the previous state remains. The message view is told to
        // disappear right away.
        if (dropOnExit) {
            onExitListener?.onExit()
        }
        tabIconView.disappear {
            removeIcon()
            state = HoverViewState.Closed
            onStateChangeListeners.forEach {
                it.onClosed()
            }
            removeAllAddedViews()
        }
        tabMessageView.disappear(true)
    }

    /**
     * [HoverView] is [HoverViewState.Hidden].
     * [TabIconView] goes to [positionToHide] and is removed when it arrives there.
     * [HoverViewState] is [HoverViewState.Hidden] while the [TabIconView] is hidden.
     */
    fun hide() {
        // Disables the icon so touches are ignored until collapse re-enables it. The state is
        // Hidden from the start, but onHidden fires only after the motion ends and the icon is
        // detached.
        tabIconView.isEnabled = false
        state = HoverViewState.Hidden
        // Starts from the cached window coordinates that moveViewTo and addView keep for
        // TabFrameLayout.
        val xOnWindowToHide = tabIconView.xOnWindow
        val yOnWindowToHide = tabIconView.yOnWindow
        sendToHidePosition(tabIconView, xOnWindowToHide, yOnWindowToHide) {
            removeIcon()
            onStateChangeListeners.forEach {
                it.onHidden()
            }
        }
    }

    /**
     * Full width, exitViewHeight tall and not touchable. It has no position, so bottom gravity
     * places it.
     */
    private fun addExitViewToWindow() {
        if (!isExitViewAddedToWindow) {
            addView(ViewGroup.LayoutParams.MATCH_PARENT, exitViewHeight, false, exitView, gravity = Gravity.BOTTOM)
            isExitViewAddedToWindow = true
            exitView.show()
        }
    }

    /**
     * Add TabIconView
     */
    fun addToWindow() {
        // Attaches the icon once, at the dock position or at (0,0) when no dock exists, after
        // replacing its content with the hover content's icon.
        if (!isIconAddedToWindow) {
            // If there previously was a view container then make sure it's empty and ready to go.
            tabIconView.removeAllViews()

            // Add the icon view provided by the hover content.
            hoverViewViewModel.hoverContent?.iconView?.view?.also { tabIconView.addView(it) }

            val initialPosition = hoverViewViewModel.collapsedDock?.position() ?: Point()
            addView(width = tabSize, height = tabSize, isTouchable = true, view = tabIconView, position = initialPosition)
            tabIconView.appear {
                BuzzLog.d(TAG, "iconWrapper appeared")
            }
            isIconAddedToWindow = true
        }
    }

    /**
     * [HoverView.sendToHidePosition] sets [HoverViewOvershootInterpolator.updateUi]
     * so that [moveViewTo] uses [HoverView.positionToHide] to move the view.
     */
    fun sendToHidePosition(v: TabIconView, x: Int, y: Int, sendToHideFinished: () -> Unit) {
        // Detaches the preview, then animates for 500 ms with position computed per frame; only
        // the end of the animation calls sendToHideFinished. The tabSize*0.5 term centres the icon
        // on positionToHide. For example, with x=100, target x=500 and tabSize=40, the icon heads
        // for 480 and sits at 290 when t=0.5. Overshoot can push t past 1 briefly, so the icon
        // passes the target before settling.
        removePreview()
        HoverViewOvershootInterpolator().also { interpolator ->
            interpolator.updateUi = object : HoverViewOvershootInterpolator.UpdateUi {
                override fun update(t: Float) {
                    positionToHide?.also { pointToHide ->
                        val xOnWindow: Int = (x + (pointToHide.x - x - tabSize * 0.5) * t).toInt()
                        val yOnWindow: Int = (y + (pointToHide.y - y - tabSize * 0.5) * t).toInt()
                        moveViewTo(v, xOnWindow, yOnWindow)
                    } ?: moveViewTo(v, x, y)
                }
            }
            // Cancels an earlier hide so two animators cannot move the icon at once.
            cancelHideAnimation()
            sendToHideAnimation = v.animate().setInterpolator(interpolator).setDuration(500).setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    sendToHideFinished()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            sendToHideAnimation?.start()
        }
    }

    /**
     * Cancels the running hide motion and drops the reference, so a later call does nothing.
     */
    private fun cancelHideAnimation() {
        sendToHideAnimation?.cancel()
        sendToHideAnimation = null
    }

    /**
     * `getCalculatedPosition(screenSize, x, y)` returns a Triple like Triple(position, sideRatio, heightRatio).
     * When the position is in the exit zone, [sendToDock] animates the view to the exit view and closes this [HoverView].
     * Otherwise it docks the view to the nearer side of the screen.
     * [sendToDock] sets `HoverViewOvershootInterpolator.updateUi` so that `moveViewTo()`
     * moves the view properly while animating.
     */
    private fun sendToDock(v: TabIconView, x: Int, y: Int) {
        // Screen size is read once so the zone test and all target points use the same value.
        val screenSize = screenSize
        val (dockPosition, horizontalRatio, verticalRatio) = hoverViewViewModel.getCalculatedPosition(screenSize, x, y)

        // The exit test uses the calculated dock position, not the raw drop point.
        if (exitView.isInExitZone(dockPosition, screenSize)) {
            // Centres the icon horizontally at the drop's vertical ratio. For example, on a
            // 1080×1920 screen with tabSize 120 and ratio 0.9 the target is (480, 1668); at the
            // end the view closes with dropOnExit true.
            val exitViewAnimatePosition = Point(screenSize.x / 2 - tabSize / 2, (screenSize.y * verticalRatio).toInt() - tabSize / 2)
            HoverViewOvershootInterpolator().also { interpolator ->
                interpolator.updateUi = object : HoverViewOvershootInterpolator.UpdateUi {
                    override fun update(t: Float) {
                        val xOnWindow: Int = (x + (exitViewAnimatePosition.x - x) * t).toInt()
                        val yOnWindow: Int = (y + (exitViewAnimatePosition.y - y) * t).toInt()
                        moveViewTo(v, xOnWindow, yOnWindow)
                    }
                }
                v.animate()
                        .setInterpolator(interpolator)
                        .setDuration(500)
                        .setListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                tabIconView.isEnabled = false
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                close(true)
                                tabIconView.isEnabled = true
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                        .start()
            }
            return
        }

        // 0 docks to the left side, 1 to the right side
        val side = if (horizontalRatio <= 0.5) 0 else 1
        val sidePosition = SideDock.SidePosition(side, verticalRatio)
        // Remember this new dock position for future reference.
        hoverViewViewModel.collapsedDock = SideDock(this, tabSize, sidePosition)
        hoverViewViewModel.saveVisualState()

        HoverViewOvershootInterpolator().also { interpolator ->
            val dockPosition = sidePosition.calculateDockPosition(screenSize, tabSize)
            interpolator.updateUi = object : HoverViewOvershootInterpolator.UpdateUi {
                override fun update(t: Float) {
                    val xOnWindow: Int = (x + (dockPosition.x - x) * t).toInt()
                    val yOnWindow: Int = (y + (dockPosition.y - y) * t).toInt()
                    moveViewTo(v, xOnWindow, yOnWindow)
                }
            }

            tabIconView.animate()
                    .setInterpolator(interpolator)
                    .setDuration(500)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            tabIconView.isEnabled = false
                        }

                        // Only after arriving: listeners are told about the dock, the idle
                        // countdown starts and the icon accepts touches again.
                        override fun onAnimationEnd(animation: Animator) {
                            notifyOnDocked(state)
                            scheduleHoverViewIdleAction()
                            tabIconView.isEnabled = true
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    .start()

        }
    }


    /**
     * Add the viewContent to the Window
     * Use addViewOnView if windowViewController is null
     * Use addViewOnWindow if windowViewController is not null
     *
     */
    fun addView(width: Int, height: Int, isTouchable: Boolean, view: View, position: Point? = null,
                gravity: Int = Gravity.LEFT or Gravity.TOP) {
        // Detaches the view first, so adding an already attached view re-attaches it instead of
        // adding it twice.
        removeAddedView(view)

        // A TabFrameLayout caches its window coordinates, with 0 for a missing position; hide
        // later reads these values.
        if (view is TabFrameLayout) {
            view.xOnWindow = position?.x ?: 0
            view.yOnWindow = position?.y ?: 0
        }

        // Attach the provided views to the Window at the requested (x,y).
        windowViewController?.let {
            addViewOnWindow(position, view, width, height, it, isTouchable, gravity)
        } ?: addViewOnView(position, view, width, height, gravity)
    }

    /**
     * With a position the controller places the view absolutely; otherwise gravity decides where
     * it goes.
     */
    private fun addViewOnWindow(position: Point?, view: View, widthOnWindow: Int, heightOnWindow: Int,
                                windowViewController: WindowViewController, touchable: Boolean, gravity: Int) {
        if (position != null) {
            windowViewController.addView(view, widthOnWindow, heightOnWindow, touchable, position)
        } else {
            windowViewController.addView(view, widthOnWindow, heightOnWindow, touchable, gravity = gravity)
        }
    }

    /**
     * Adds the view with default FrameLayout params, then overrides their size. Positioned views
     * are offset down by the status bar height, and unpositioned ones use gravity instead.
     */
    private fun addViewOnView(position: Point?, view: View, widthOnWindow: Int, heightOnWindow: Int, gravity: Int) {
        if (position != null) {
            addView(view)
            view.layoutParams.width = widthOnWindow
            view.layoutParams.height = heightOnWindow
            view.x = position.x.toFloat()
            view.y = position.y.toFloat() + getStatusBarHeight(context)
        } else {
            addView(view)
            view.layoutParams.width = widthOnWindow
            view.layoutParams.height = heightOnWindow
            (view.layoutParams as LayoutParams).gravity = gravity
        }
    }

    /**
     * Move the view to the Window
     * Set the view's x and y if windowViewController is null
     * Use windowViewController.moveViewTo if windowViewController is not null
     *
     * Always set Coordinate of TabFrameLayout
     */
    internal fun moveViewTo(view: View, x: Int, y: Int) {
        // Updates the cached coordinates before moving, so xOnWindow and yOnWindow always match
        // the last requested position.
        if (view is TabFrameLayout) {
            view.xOnWindow = x
            view.yOnWindow = y
        }

        windowViewController?.let {
            it.moveViewTo(view, x, y)
        } ?: run {
            view.x = x.toFloat()
            // Same status-bar offset as addViewOnView, keeping coordinates consistent with window
            // mode.
            view.y = y.toFloat() + getStatusBarHeight(context)
        }
    }

    /**
     * Each removal is guarded by its flag, so this is harmless when some views are not attached.
     */
    fun removeAllAddedViews() {
        removeIcon()
        removePreview()
        removeExitView()
    }

    /**
     * Clears the icon's content as well; addToWindow adds it back from the hover content.
     */
    private fun removeIcon() {
        if (isIconAddedToWindow) {
            tabIconView.removeAllViews()
            removeAddedView(tabIconView)
            isIconAddedToWindow = false
        }
    }

    fun removePreview() {
        if (isPreviewAddedToWindow) {
            tabMessageView.removeAllViews()
            removeAddedView(tabMessageView)
            isPreviewAddedToWindow = false
        }
    }

    private fun removeExitView() {
        if (isExitViewAddedToWindow) {
            removeAddedView(exitView)
            isExitViewAddedToWindow = false
        }
    }

    /**
     * Detaches through the controller in window mode, or removes the child view otherwise.
     */
    private fun removeAddedView(view: View) {
        windowViewController?.let {
            it.removeView(view)
        } ?: run {
            removeView(view)
        }
    }

    /**
     * Hook for changing the collapsed icon after idleTimeInMillis and undoing that change on the
     * next touch-down.
     */
    interface HoverViewIdleAction {

        /**
         * Invoked after the currently configured `timeInMillis`
         * has elapsed, after this [HoverView] has become idle while collapsed.
         *
         * @param iconView the view used to render this `HoverView` in a collapsed state
         */
        fun changeState(iconView: View)

        /**
         * Called when the current idle action needs to reset its state.
         * <p>
         * Operations involving posting to a `Handler` might reset their `Runnable` here.
         *
         * @param iconView the view used to render this `HoverView` in a collapsed state
         */
        fun restoreState(iconView: View)
    }

    /**
     * Tab event callbacks; each one receives the HoverView state at the time of the event.
     */
    interface OnFloatingTabInteractionListener {

        /**
         * [onTap] invoked when the tab is tapped.
         */
        fun onTap(stateType: HoverViewState)

        /**
         * [onDragStart] invoked when the tab is dragged.
         */
        fun onDragStart(stateType: HoverViewState)

        /**
         * [onDocked] invoked when the tab is docked.
         */
        fun onDocked(stateType: HoverViewState)
    }

    /**
     * Notified from preview, collapse, hide and close after the state field is updated.
     */
    interface OnStateChangeListener {
        fun onPreviewed()

        fun onCollapsed()

        fun onHidden()

        fun onClosed()
    }

    /**
     * No-op implementations, so subclasses override only the callbacks they need.
     */
    open class DefaultOnStateChangeListener : OnStateChangeListener {
        override fun onPreviewed() {}
        override fun onCollapsed() {}
        override fun onHidden() {}
        override fun onClosed() {}
    }

    /**
     * Type for drag callbacks on the preview message view, passed on through
     * setTabMessageViewInteractionListener.
     */
    abstract class OnTabMessageViewInteractionListener : DragListener<TabMessageView>

    /**
     * [HoverViewOvershootInterpolator.UpdateUi] updates view position before view rendering.
     */
    class HoverViewOvershootInterpolator : OvershootInterpolator() {
        /**
         * When set, receives the overshoot value on every animation frame.
         */
        var updateUi: UpdateUi? = null

        /**
         * The animators using this interpolator set no view property, so this callback is their
         * only effect. It receives the overshoot value, which can exceed 1 near the end, and the
         * same value is returned.
         */
        override fun getInterpolation(t: Float): Float {
            updateUi?.update(super.getInterpolation(t))
            return super.getInterpolation(t)
        }

        /**
         * Called when [HoverViewOvershootInterpolator.getInterpolation] is called.
         */
        interface UpdateUi {
            /**
             * t is the interpolated progress, starting at 0 and ending at 1 with a brief overshoot
             * past 1.
             */
            fun update(t: Float)
        }
    }
}
