// Replaces Anko's anko-sdk27-coroutines listeners (org.jetbrains.anko.sdk27.coroutines, not
// served): each helper sets the Android listener of the same name and runs the handler as a
// coroutine on the main thread (at once when the event is already on the main thread).

package org.jetbrains.anko.sdk27.coroutines

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

private fun runHandler(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
    @Suppress("OPT_IN_USAGE")
    GlobalScope.launch(context, CoroutineStart.DEFAULT, block)
}

fun View.onClick(
    context: CoroutineContext = Dispatchers.Main.immediate,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnClickListener { v -> runHandler(context) { handler(v) } }
}

/** [returnValue] is what the listener answers: true means the long click was consumed. */
fun View.onLongClick(
    context: CoroutineContext = Dispatchers.Main.immediate,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnLongClickListener { v ->
        runHandler(context) { handler(v) }
        returnValue
    }
}

fun View.onFocusChange(
    context: CoroutineContext = Dispatchers.Main.immediate,
    handler: suspend CoroutineScope.(v: View, hasFocus: Boolean) -> Unit
) {
    setOnFocusChangeListener { v, hasFocus -> runHandler(context) { handler(v, hasFocus) } }
}

/** Collects the item-selected handlers given in the init block and forwards the events. */
class ItemSelectedListenerBuilder(private val context: CoroutineContext) :
    AdapterView.OnItemSelectedListener {

    private var selected: (suspend CoroutineScope.(AdapterView<*>?, View?, Int, Long) -> Unit)? = null
    private var nothing: (suspend CoroutineScope.(AdapterView<*>?) -> Unit)? = null

    fun onItemSelected(listener: suspend CoroutineScope.(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) -> Unit) {
        selected = listener
    }

    fun onNothingSelected(listener: suspend CoroutineScope.(p0: AdapterView<*>?) -> Unit) {
        nothing = listener
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val handler = selected ?: return
        runHandler(context) { handler(parent, view, position, id) }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        val handler = nothing ?: return
        runHandler(context) { handler(parent) }
    }
}

fun AdapterView<out android.widget.Adapter>.onItemSelectedListener(
    context: CoroutineContext = Dispatchers.Main.immediate,
    init: ItemSelectedListenerBuilder.() -> Unit
) {
    val listener = ItemSelectedListenerBuilder(context)
    listener.init()
    onItemSelectedListener = listener
}

/** Collects the text-change handlers given in the init block and forwards the events. */
class TextWatcherBuilder(private val context: CoroutineContext) : TextWatcher {

    private var before: (suspend CoroutineScope.(CharSequence?, Int, Int, Int) -> Unit)? = null
    private var changed: (suspend CoroutineScope.(CharSequence?, Int, Int, Int) -> Unit)? = null
    private var after: (suspend CoroutineScope.(Editable?) -> Unit)? = null

    fun beforeTextChanged(listener: suspend CoroutineScope.(CharSequence?, Int, Int, Int) -> Unit) {
        before = listener
    }

    fun onTextChanged(listener: suspend CoroutineScope.(CharSequence?, Int, Int, Int) -> Unit) {
        changed = listener
    }

    fun afterTextChanged(listener: suspend CoroutineScope.(Editable?) -> Unit) {
        after = listener
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        val handler = before ?: return
        runHandler(context) { handler(s, start, count, after) }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val handler = changed ?: return
        runHandler(context) { handler(s, start, before, count) }
    }

    override fun afterTextChanged(s: Editable?) {
        val handler = after ?: return
        runHandler(context) { handler(s) }
    }
}

fun TextView.textChangedListener(
    context: CoroutineContext = Dispatchers.Main.immediate,
    init: TextWatcherBuilder.() -> Unit
) {
    val listener = TextWatcherBuilder(context)
    listener.init()
    addTextChangedListener(listener)
}
