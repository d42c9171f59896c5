/*
 * Builds a tooltip view from an inflated layout (a label and two arrow images) and shows it in a
 * PopupWindow anchored to a container view. showTooltip styles the label and arrows and sizes the
 * popup by comparing the text width with the screen width and a maximum-width dimension. It then
 * registers layout and attach listeners on the container and calls showPopup. showPopup takes the
 * anchor's window location, clamps the popup horizontally to the decor view's width, shifts both
 * arrows to point at the anchor and shows the popup. The dismiss listener is attached only after
 * the popup has been shown.
 */
package app.popup

import activity.findActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import android.util.Size
import colors.ColorRes
import exceptions.ExceptionWrapper
import extensions.resolveColor
import extensions.resolveString
import extensions.screenWidth
import logging.Logger2 as Logger
import app.tooltip.TooltipCallback
import com.gardalix.talnevia.R

/**
 * The lint check is suppressed because this view has only the Context constructor, not the one
 * used when inflating from XML.
 */
@SuppressLint("ViewConstructor")
class TooltipView(context: Context) : LinearLayout(context, null, 0) {
    val label: TextView
    val arrowStart: ImageView
    val arrowEnd: ImageView

    @JvmField
    var dismissed = false

    init {
        // Clipping is turned off so that child content drawn past this layout's bounds is not cut
        // off.
        clipToPadding = false
        clipChildren = false
        // The layout is inflated with attachToRoot false and then added explicitly, so its layout
        // params come from this LinearLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.tooltip_view, this, false)
        addView(view)
        // The !! assertions throw at construction if the layout lacks any of the three ids; the
        // top and bottom arrows are exposed as arrowStart and arrowEnd.
        arrowStart = view.findViewById<ImageView>(R.id.tooltipArrowTop)!!
        arrowEnd = view.findViewById<ImageView>(R.id.tooltipArrowBottom)!!
        label = view.findViewById<TextView>(R.id.tooltipLabel)!!
    }

    /**
     * Only the label is clipped to the outline, so its solid background gets the given corner
     * radius.
     */
    private fun setRoundedCornerOutlineProvider(radius: Float) {
        val clipper = OutlineProvider(0, radius)
        label.clipToOutline = true
        label.outlineProvider = clipper
    }

    fun showPopup(
        anchor: View,
        popup: PopupWindow,
        preferTop: Boolean,
        anchorWidth: Int?,
        locationHint: PointF?,
    ) {
        // Get the root activity's DecorView to use as the parent for the popup window
        val activity = anchor.context.findActivity()
            ?: error("Can't get activity from view: $anchor")
        // If the activity is finishing, the method returns without showing anything.
        if (activity.isFinishing) {
            Logger.info("Activity is finishing, cannot show popup window.")
            return
        }
        // The decor view is the parent passed to showAtLocation, and its measured width limits
        // both the popup's width and its x position.
        val rootWindowView = activity.window.decorView

        // Initial anchor view offset
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val anchorWidthPx = anchor.width
        val anchorHeightPx = anchor.height

        val rootViewWidth = rootWindowView.measuredWidth
        // The width is zero before the first measure pass, and then there is no room to place the
        // tooltip.
        if (rootViewWidth == 0) {
            Logger.warn("Measured window width is zero, skip showing tooltip")
            return
        }

        // Calculate popup width based on its content
        val measuredSize = measureView(this, anchorWidth)
        val preferredPopupWidth = measuredSize.width.coerceAtMost(rootViewWidth)
        val popupHeight = measuredSize.height

        // Example with no hint: anchor x 100 and width 40 give a center of 120; a popup 200 wide
        // starts at 20, clamped to 0..(rootWidth - 200). The upper bound is never negative because
        // the width was capped at rootViewWidth.
        val popupX = (if (locationHint == null) {
            val anchorX = location[0]
            val anchorCenterX = anchorX + anchorWidthPx / 2
            anchorCenterX - preferredPopupWidth / 2
        } else {
            location[0] +
                    locationHint.x.toInt() -
                    preferredPopupWidth / 2
        }).coerceIn(0, rootViewWidth - preferredPopupWidth)
        val arrowHeight = context.resources.getDimensionPixelSize(R.dimen.tooltip_arrow_height)
        val popupY = (if (locationHint == null) {
            // When preferTop is true, the popup goes below the anchor (anchor height plus arrow,
            // minus bottom padding); otherwise it sits above the anchor by its own height plus the
            // arrow. location[1] turns either offset into a window y.
            if (preferTop) {
                anchorHeightPx + arrowHeight - anchor.paddingBottom -
                        (if (anchor is ActionMenuItemView) anchor.compoundPaddingBottom else 0)
            } else {
                -popupHeight - arrowHeight
            }
        } else {
            // A hint y is taken relative to the anchor's top and is pushed down by the arrow
            // height.
            locationHint.y.toInt() + arrowHeight
        }) + location[1]

        // Arrow indicator position
        val iconSize = measureView(arrowStart, null).width
        val minOffset = arrowHeight
        val arrowX = if (locationHint != null) {
            (locationHint.x + location[0] - popupX - iconSize / 2).coerceIn(
                minOffset.toFloat(), preferredPopupWidth - minOffset * 2f - iconSize * 2
            )
        } else {
            // Example: anchor center 120, popupX 20 and icon 24 give an arrow translation of 88.
            val anchorCenterX = location[0] + anchorWidthPx / 2
            (anchorCenterX - popupX.coerceAtLeast(0) - iconSize / 2).toFloat()
        }
        // Both arrows get the same offset, so whichever one is visible points at the same spot.
        arrowStart.translationX = arrowX
        arrowEnd.translationX = arrowX

        try {
            // Gravity 0 makes x and y offsets from the window's top-left; update then applies the
            // explicit width and height at the same position.
            popup.showAtLocation(rootWindowView, 0, popupX, popupY)
            popup.update(popupX, popupY, preferredPopupWidth, popupHeight)
        } catch (e: Exception) {
            val activityName = activity::class.simpleName
            val lifecycleState = (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState
            val isAttachedToWindow = anchor.isAttachedToWindow
            throw IllegalStateException(
                """
                Activity name: $activityName,
                Lifecycle state: $lifecycleState,
                View is attached: $isAttachedToWindow
            """.trimIndent(),
                ExceptionWrapper(e, "CRITICAL")
            )
        }
    }

    companion object {

        /**
         * Height is always unspecified; the call also leaves the view in a measured state.
         */
        fun measureView(view: View, width: Int?): Size {
            if (width != null) {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.UNSPECIFIED
                )
            } else {
                view.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
            }
            return Size(view.measuredWidth, view.measuredHeight)
        }

        fun showTooltip(
            tooltip: TooltipView,
            container: View,
            tooltipSpec: TooltipCallback,
            cornerRadius: Float
        ): PopupWindow {
            val spec = tooltipSpec

            val backgroundColor = ColorRes(R.color.tooltip_background)
            val contentColor = ColorRes(R.color.tooltip_content_contrast)
            val padding = (tooltip.resources.getDimension(R.dimen.tooltip_padding))
            val content = spec.tooltip
            // The hint's text is a string resource id (app/toolbar/TooltipManager.createTooltip).
            val text = content.text as Int

            // Top arrow should be always hidden
            tooltip.arrowStart.apply {
                visibility = GONE
                imageTintList = ColorStateList.valueOf(tooltip.context.resolveColor(backgroundColor))
            }
            // The visible bottom arrow is tinted with the label's background colour, so the two
            // appear as one shape.
            tooltip.arrowEnd.apply {
                visibility = VISIBLE
                imageTintList = ColorStateList.valueOf(tooltip.context.resolveColor(backgroundColor))
            }
            tooltip.setRoundedCornerOutlineProvider(cornerRadius)
            tooltip.label.apply {
                setBackgroundColor(context.resolveColor(backgroundColor))
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Equal side margins come from the padding dimension; reassigning layoutParams
                    // applies the change to the label.
                    leftMargin = padding.toInt()
                    rightMargin = leftMargin
                    layoutParams = this
                }
                setText(context.resolveString(text))
                setTextColor(context.resolveColor(contentColor))
            }
            tooltip.requestLayout()
            val maxWidth = tooltip.resources.getDimensionPixelSize(R.dimen.tooltip_max_width)
            val popup = PopupWindow(tooltip.context).apply {
                contentView = tooltip
            }

            val plainText = tooltip.context.resolveString(text)
            val hintTextWidth = tooltip.label.paint.measureText(plainText)
            // Example: text 300px wide with padding 16 gives 332; on a 1080px screen with a max
            // width of 600 the threshold is 600, so the popup keeps its default width.
            val minTextWidth = hintTextWidth + 2 * padding
            val screenWidth = tooltip.context.screenWidth
            val isMinWidthExceeded = minTextWidth >= screenWidth.coerceAtMost(maxWidth).toFloat()
            val rootViewWidth = container.context.screenWidth
            if (isMinWidthExceeded) {
                // A screen narrower than maxWidth makes the popup fill the parent; otherwise it is
                // capped at maxWidth.
                popup.width =
                    if (rootViewWidth < maxWidth) ViewGroup.LayoutParams.MATCH_PARENT
                    else maxWidth
            }

            popup.setBackgroundDrawable(null)
            // Required to dismiss popup on outside click
            popup.isOutsideTouchable = true
            val dismissPopupCallback = PopupDismissListener(tooltip, tooltipSpec)
            // This width becomes the exact measure width in showPopup; null lets the content size
            // itself.
            val measuredWidth = if (isMinWidthExceeded) rootViewWidth.coerceAtMost(maxWidth) else null
            val showOnTopOfAnchor = false
            val showPopupCallback = PopupLayoutListener(
                tooltip,
                popup,
                dismissPopupCallback,
                showOnTopOfAnchor,
                measuredWidth,
                null
            )
            container.addOnLayoutChangeListener(showPopupCallback)
            // On an attached container, an attach-state listener is added with the popup;
            // otherwise the layout listener is removed at once.
            if (container.isAttachedToWindow) {
                container.addOnAttachStateChangeListener(
                    PopupAttachListener(container, showPopupCallback, popup)
                )
            } else {
                container.removeOnLayoutChangeListener(showPopupCallback)
                popup.setOnDismissListener(null)
            }

            // A tap on the hint dismisses it.
            tooltip.setOnClickListener { popup.dismiss() }
            // Passing false places the tooltip above the container, which matches the visible
            // bottom arrow.
            tooltip.showPopup(container, popup, showOnTopOfAnchor, measuredWidth, null)

            // Set after showing, so this replaces the null listener set in the unattached branch.
            popup.setOnDismissListener(dismissPopupCallback)
            return popup
        }
    }
}
