/*
 * Checks the Compose instrumentation without a real composition. A modifier chain first shows that
 * dtMask and the naming modifier add their elements in order. Three hand-built Layout objects
 * follow: a screen, a clickable button and a masked PIN field. They are attached to
 * UserInteractionsApi, a subscribed observer collects touch events, and the button is reported hit
 * twice, which yields a single touch. The test checks the hit element's label, class, path,
 * clickability and window area, and the labels given to the elements it overlaps.
 */
package com.dynatrace.agent.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.layout.ModifierInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.platform.ViewConfiguration
import com.dynatrace.agent.compose.api.DTMaskingModifier
import com.dynatrace.agent.compose.api.dtMask
import com.dynatrace.agent.compose.userinteraction.ComposeEventObserver
import com.dynatrace.agent.compose.userinteraction.ComposeEventObserverHandler
import com.dynatrace.agent.compose.userinteraction.model.ComposeTouchEvent
import com.dynatrace.agent.compose.userinteraction.model.Label
import com.dynatrace.agent.compose.userinteraction.sensor.DTBasicTextModifier
import com.dynatrace.agent.compose.userinteraction.sensor.DTFunctionNameModifier
import com.dynatrace.agent.compose.userinteraction.sensor.DTUserInteractionsModifier
import com.dynatrace.agent.compose.userinteraction.sensor.UserInteractionsApi
import com.dynatrace.agent.compose.userinteraction.sensor.dynatraceUserInteractionsName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeUserInteractionTest {

    /** A placed layout at a fixed window position, standing in for a Compose layout node. */
    private class Layout(
        private val x: Float, private val y: Float, private val w: Int, private val h: Int,
        modifier: Modifier, override val semanticsId: Int, override val parentInfo: LayoutInfo?,
    ) : LayoutInfo, LayoutCoordinates {
        /**
         * Wraps each modifier element in a ModifierInfo bound to this layout, in chain order. This
         * list is where the text, function names and masking for a node are read from.
         */
        private val modifiers = modifier.foldIn(listOf<ModifierInfo>()) { list, element -> list + ModifierInfo(element, this) }
        override fun getModifierInfo() = modifiers
        override val width get() = w
        override val height get() = h
        override val coordinates get() = this
        override val isPlaced get() = true
        override val isAttached get() = true
        override val density get() = Density(1f)
        override val layoutDirection get() = LayoutDirection.Ltr
        override val viewConfiguration: ViewConfiguration get() = throw UnsupportedOperationException()
        override val size get() = IntSize(w, h)
        override val providedAlignmentLines get() = emptySet<AlignmentLine>()
        override val parentLayoutCoordinates: LayoutCoordinates? get() = null
        override val parentCoordinates: LayoutCoordinates? get() = null
        /**
         * Window conversions add or subtract the fixed offset. The button at (10, 20) with size
         * 100 by 50 maps to the window rectangle 10, 20, 110, 70 checked below.
         */
        override fun windowToLocal(relativeToWindow: Offset) = relativeToWindow - Offset(x, y)
        override fun localToWindow(relativeToLocal: Offset) = relativeToLocal + Offset(x, y)
        /**
         * Root and relative positions ignore the offset, and localBoundingBoxOf always covers the
         * full w by h box from the origin.
         */
        override fun localToRoot(relativeToLocal: Offset) = relativeToLocal
        override fun localPositionOf(sourceCoordinates: LayoutCoordinates, relativeToSource: Offset) = relativeToSource
        override fun localBoundingBoxOf(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean) =
            Rect(0f, 0f, w.toFloat(), h.toFloat())
        override fun get(alignmentLine: AlignmentLine) = AlignmentLine.Unspecified
    }

    @Test
    fun modifiersJoinTheChainAndATouchReachesTheObservers() {
        val chain = Modifier.dtMask().dynatraceUserInteractionsName("pay")
        // foldIn walks elements outermost first, so the mask comes before the naming modifier.
        val elements = chain.foldIn(listOf<Modifier.Element>()) { list, element -> list + element }
        assertTrue(elements[0] is DTMaskingModifier)
        assertEquals("pay", (elements[1] as DTUserInteractionsModifier).customName)

        val screen = Layout(0f, 0f, 400, 800, Modifier, 1, null)
        val button = Layout(
            10f, 20f, 100, 50,
            Modifier.then(DTFunctionNameModifier("PayScreen")).then(DTFunctionNameModifier("PayButton\$1"))
                .then(DTBasicTextModifier("Pay"))
                .semantics { role = Role.Button; onClick { true } },
            2, screen,
        )
        // The PIN field overlaps the button (50, 40 against 10, 20, both 100 by 50) and is masked,
        // so its text 1234 must not appear.
        val pin = Layout(50f, 40f, 100, 50, Modifier.dtMask().then(DTBasicTextModifier("1234")), 3, screen)
        val touches = mutableListOf<ComposeTouchEvent>()
        val observer = object : ComposeEventObserver {
            override fun onTouch(composeTouchEvent: ComposeTouchEvent) { touches += composeTouchEvent }
        }
        ComposeEventObserverHandler.subscribe(observer)
        // Detaching and unsubscribing happen in finally, so the shared state set up here is undone
        // even when a hit throws.
        listOf(screen, button, pin).forEach(UserInteractionsApi::onAttach)
        try {
            UserInteractionsApi.onNodeCoordinatorHit(button, true, emptyList())
            UserInteractionsApi.onNodeCoordinatorHit(button, false, listOf(listOf("2", "4")))
        } finally {
            ComposeEventObserverHandler.unsubscribe(observer)
            listOf(screen, button, pin).forEach(UserInteractionsApi::onDetach)
        }

        val touch = touches.single()
        with(touch.hitElementInfo) {
            assertEquals(Label("Pay", Label.Origin.TEXT), label)
            // The class is the button's first function name, PayScreen. The path joins both names
            // and drops the $1 suffix of PayButton$1.
            assertEquals("PayScreen", clazz)
            assertEquals("/PayScreen->PayButton[4]", path)
            assertTrue(isClickable)
            assertEquals(android.graphics.Rect(10, 20, 110, 70), area)
        }
        // Overlapped elements are keyed by left edge: 0 for the screen, 10 for the button itself,
        // 50 for the PIN field.
        val overlapped = touch.overlappedElementsInfo.associateBy { it.area.left }
        assertEquals(setOf(0, 10, 50), overlapped.keys)
        assertEquals(Label("***", Label.Origin.MASKED), overlapped.getValue(50).label)
        assertFalse(overlapped.getValue(50).isClickable)
        // The screen has no text, so it gets the no-info label with origin COMPONENT. The PIN
        // field gets *** and is not clickable.
        assertEquals(Label("no-info", Label.Origin.COMPONENT), overlapped.getValue(0).label)
    }
}
