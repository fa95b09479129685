/*
 * Tracks text edits in an activity's EditText views. attach walks the view tree from the decor
 * view, adding one TextWatcher to each EditText, and detach walks it again to remove them. Each
 * completed edit, and each input event the host submits through record, becomes an InputEvent. Its
 * id, name, class and text are stored as bucketOf hashes, and only the raw view id is also kept
 * unhashed.
 */
package io.sro.collector.collectors.event_collectors

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import io.sro.collector.data.events_data.data.input.EventType
import io.sro.collector.data.events_data.data.input.InputType
import io.sro.collector.data.events_data.event.InputEvent
import io.sro.collector.util.bucketOf
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the text of every EditText of the activity. Texts are kept only as hashes.
 */
internal class InputCollector : BaseCollector() {
    val events = CopyOnWriteArrayList<InputEvent>()
    var activityRef: WeakReference<Activity>? = null
    val watchers = mutableMapOf<View, TextWatcher>()

    fun attach(activity: Activity) {
        // Attaching a different activity first detaches the previous one. Reattaching the same
        // activity keeps its watchers, and the watchers map stops an EditText from getting a
        // second watcher.
        activityRef?.get()?.takeIf { it !== activity }?.let { detach(it) }
        activityRef = WeakReference(activity)
        watch(activity.window.decorView)
    }

    fun detach(activity: Activity) {
        unwatch(activity.window.decorView)
        // The reference is cleared only when it still points at this activity, so detaching an old
        // activity leaves a newer attachment in place.
        if (activityRef?.get() === activity) activityRef = null
    }

    private fun unwatch(view: View) {
        if (view is EditText) watchers.remove(view)?.let { view.removeTextChangedListener(it) }
        if (view is ViewGroup) for (i in 0 until view.childCount) unwatch(view.getChildAt(i))
    }

    private fun watch(view: View) {
        // Only views in the tree when attach runs get a watcher; an EditText added later is
        // watched only after the next attach.
        if (view is EditText && view !in watchers) {
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // A view without an id reports an empty name, and a failed resource lookup
                    // also falls back to an empty name.
                    val name = if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")
                    // Masking keeps only the variation bits, so other input-type flags on the
                    // field do not affect the password check.
                    val password = view.inputType and android.text.InputType.TYPE_MASK_VARIATION ==
                            android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
                    record(EventType.Change, view.id, name, if (password) InputType.Password else InputType.Text, null, s?.toString())
                }
            }
            view.addTextChangedListener(watcher)
            watchers[view] = watcher
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) watch(view.getChildAt(i))
    }

    /**
     * A null text is stored as hash 0, and the class name hash is stored twice, as classNameHash
     * and as ah.
     */
    fun record(type: EventType, elementId: Int, elementName: String, inputType: InputType, sourceClassName: String?, text: String?) {
        // An explicit source class wins; otherwise the attached activity's simple class name is
        // used, or an empty string once that activity is gone.
        val className = sourceClassName ?: activityRef?.get()?.javaClass?.simpleName ?: ""
        events.add(
            InputEvent(
                timestamp = System.currentTimeMillis(),
                type = type.value,
                elementIdHash = elementId.toString().bucketOf(),
                elementNameHash = elementName.bucketOf(),
                classNameHash = className.bucketOf(),
                inputType = inputType.value,
                hashedValue = text?.bucketOf() ?: 0,
                ah = className.bucketOf(),
                inputGeneratedId = elementId
            )
        )
    }
}
