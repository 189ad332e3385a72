package com.norvirio.android.views.validationViews

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.arch.lifecycle.LifecycleOwner
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v7.widget.AppCompatEditText
import android.text.InputType
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import ui.validation.res.R as ValidationR

import com.lorravo.androcket_core.CoreFonts
import com.lorravo.androcket_extensions.DimensUtils
import com.lorravo.androcket_extensions.FontUtils
import com.lorravo.androcket_extensions.FontUtils.optionalRes
import com.lorravo.androcket_extensions.InputMethodExtensions.inputMethodManager
import com.lorravo.androcket_extensions.LiveDataExtensions.subscribe
import com.lorravo.androcket_extensions.NullableExtensions.ifNotNull
import com.lorravo.androcket_extensions.NullableExtensions.isNotNullOrEmpty
import com.lorravo.androcket_extensions.NullableExtensions.isNull
import com.lorravo.androcket_extensions.StringExtensions.normalize
import com.lorravo.androcket_extensions.ViewClickBinder
import com.lorravo.androcket_extensions.ViewClickBinder.bind
import com.lorravo.androcket_extensions.ViewClickBinder.bindDelayed
import com.norvirio.android.R

open class EditTextCombo : AppCompatEditText {
    /** label
     *
     * used to draw the label of the edit text
     */
    open var label: String? = null
        set(value) {
            field = value
            invalidate()
        }

    /** error
     *
     * used to directly draw the error message
     * the normal dataflow is in input -> observe data -> error provided
     */
    protected var error: String? = null
        set(value) {
            field = value
            invalidate()
        }

    /** iconLoading
     *
     * the drawable used as loading icon
     * if not specified the loading icon is not shown
     */
    protected var iconLoading : Drawable? = FontUtils.drawable(R.drawable.animation_loader_edittext).apply {
        this?.setBounds(0,0, iconSize, iconSize)
    }

    /** iconLeft
     *
     * offset the content in order to have the icon placed on the left
     * can contain a color to add as tint
     */
    protected var iconLeft : Drawable? = null
        set(value) {
            // The tint is applied before the drawable is stored, so a colour set earlier also
            // reaches a drawable assigned later.
            iconLeftColor?.let { tint ->
                value?.setColorFilter(FontUtils.color(tint), PorterDuff.Mode.MULTIPLY)
            }
            value?.setBounds(0, 0, iconSize, iconSize)
            field = value
        }

    protected var iconLeftColor : Int? = null
        set(value) {
            field = value
            // A colour set after the drawable is applied straight to the existing iconLeft; a null
            // colour leaves the current filter in place.
            value?.let { tint -> iconLeft?.setColorFilter(FontUtils.color(tint), PorterDuff.Mode.MULTIPLY) }
        }

    /** iconRight
     *
     * offset the content in order to have the icon placed on the right
     * can contain a color to add as tint
     */
    protected var iconRight : Drawable? = null
        set(value) {
            iconRightColor?.let { tint ->
                value?.setColorFilter(FontUtils.color(tint), PorterDuff.Mode.MULTIPLY)
            }
            value?.setBounds(0, 0, iconSize, iconSize)
            field = value
        }

    protected var iconRightColor : Int? = null
        set(value) {
            field = value
            // Same as for iconLeftColor: a null colour does not clear an existing filter.
            value?.let { tint -> iconRight?.setColorFilter(FontUtils.color(tint), PorterDuff.Mode.MULTIPLY)}
        }

    /** isLoading
     *
     * set the enabled status of the editText based on isLoading flag value
     * enabling or disabling the loading animation
     */
    var isLoading : Boolean = false
        set(value) {
            field = value
            // A loading field cannot be edited, and the underline takes the border colour because
            // isEnabled is false.
            isEnabled = !value
            loadIcons()
        }

    /** isPasswordMode
     *
     * tells whether the password transformation is applied, switched by togglePassword
     */
    var isPasswordMode : Boolean = false

    protected open val labelSize: Float = FontUtils.fontSize(R.dimen.fontS)
    protected open val contentSize: Float = FontUtils.fontSize(R.dimen.fontL)
    protected  val errorSize: Float = FontUtils.fontSize(R.dimen.fontXS)
    protected val errorPadding : Float = DimensUtils.dp(4)
    protected open val paddingDelta : Float = DimensUtils.dp(4)
    protected val iconSize = DimensUtils.dp(20).toInt()
    protected val iconPadding = DimensUtils.dp(8)

    @ColorRes val borderColorRes : Int = R.color.borders
    protected val borderColor = FontUtils.color(borderColorRes)
    protected val errorColor = FontUtils.color(R.color.md_red_500)

    @ColorRes val labelColorRes : Int = R.color.greyM
    protected val labelColor = FontUtils.color(labelColorRes)

    @ColorRes protected val contentColorRes : Int = R.color.greyL
    protected val contentColor = FontUtils.color(contentColorRes)

    protected val primaryColor = FontUtils.color(R.color.colorPrimary)

    /** objectAnimator
     *
     * the objectAnimator used to animate the loading icon
     */
    private val objectAnimator: ObjectAnimator = ObjectAnimator.ofInt(iconLoading, "level", 0, 10000).apply {
        duration = 800
        repeatCount = ValueAnimator.INFINITE
    }

    /** paint objects
     *
     * are used to draw underline, label and error message
     */
    protected var paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DimensUtils.dp(1)
    }

    /** constructors
     *
     * in edit mode the xml setup is skipped
     */
    constructor(context: Context) : super(context) {
        // In the layout editor initView is skipped, so icons, padding and typeface are left unset
        // there.
        if(isInEditMode) return
        initView(context, null)
    }

    constructor(context: Context, attrs : AttributeSet?) : super(context, attrs) {
        if(isInEditMode) return
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if(isInEditMode) return
        initView(context, attrs)
    }

    /**
     * PAINTER
     *
     * paints editable from views that extend the basic structure
     * to define different look and feels
     *
     */
    protected var labelPaint : TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = labelSize
        color = labelColor
        typeface = Typeface.DEFAULT
    }

    protected var errorPaint : TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = errorSize
        color = errorColor
        typeface = Typeface.DEFAULT
    }

    /** getCustomPadding
     *
     * the view structure is divided into three parts
     * label area | icon-content space | error space
     * we return here the values used as padding to reserve the space
     *
     */
    open fun getCustomPaddingTop() : Int = (labelSize + paddingDelta).toInt().let {
        // Without icons the top padding grows by the gap between icon and text size, so the text
        // sits where it would with an icon beside it; for example a 20dp icon and 18sp text add
        // about 2px of that difference.
        if(iconLeft.isNull && iconRight.isNull) it + (iconSize - contentSize).toInt() else it
    }
    /**
     * The bottom padding reserves room for the error text, its padding, the delta and half of the
     * underline offset; drawView places the line inside this band.
     */
    open fun getCustomPaddingBottom() : Int= (errorSize + errorPadding + paddingDelta+ iconPadding.toInt()).toInt()
    open fun getCustomPaddingLeft() : Int = if(iconLeft.isNull) 0 else iconPadding.toInt()
    open fun getCustomPaddingRight() : Int = if(iconRight.isNull) 0 else iconPadding.toInt()

    /** initView
     *
     * initialize the view with all property setup
     * and using Android XML parameters
     */
    protected fun initView(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(it, ValidationR.styleable.FormValidation).apply {
                iconLeft = getResourceId(0, 0).optionalRes.let { drawableId -> if (drawableId != null) FontUtils.drawable(drawableId) else null }
                iconLeftColor = getResourceId(1, 0).optionalRes

                iconRight = getResourceId(2,0).optionalRes.let { drawableId -> if (drawableId != null) FontUtils.drawable(drawableId) else null }
                iconRightColor = getResourceId(3,0).optionalRes

                // Gravity is forced here because label and underline are drawn at fixed offsets
                // that assume content starts at the top.
                gravity = Gravity.NO_GRAVITY  // the gravity is always "top" / start
                // The fifth styled attribute defaults to 1 when absent.
                ViewClickBinder.bindInputType(this@EditTextCombo, getInteger(4, 1))

                compoundDrawablePadding = iconPadding.toInt()
                recycle()
            }
        }
        initView()
    }

    /** initWithFormEntry
     *
     * setup the edittext name and inputType with informations coming from the model
     */
    open fun <T: Any> initWithFormEntry(formEntry: FormEntry<T>) {
        label = formEntry.name

        when {
            formEntry.isEmail -> inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            formEntry.isPassword -> {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // isPasswordMode starts false, so this toggle switches password masking on;
                // calling initWithFormEntry twice for a password entry would switch it back off.
                togglePassword()
                // Setting a password input type can change the typeface, so the default font is
                // applied again afterwards.
                setTypeface(CoreFonts.fontManager.defaultTypeface())// restore the default typeface
            }
            formEntry.isNumber -> inputType = InputType.TYPE_CLASS_NUMBER
            formEntry.isNumberDecimal -> inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            formEntry.isMultiline -> inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            else -> inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    /** initView
     *
     * used to initialize from here some features, everything that must work
     * on every constructor used for the view
     */
    open fun initView() {
        ViewClickBinder.bindTextSize(this, contentSize)
        setTextColor(contentColor)
        typeface = CoreFonts.fontManager.defaultTypeface()

        bind()
        loadIcons()
        initPadding()
    }

    /** loadIcons
     *
     * add compound drawables with a measured width and height
     */
    private fun loadIcons() {
        // The right slot shows either the loading icon or iconRight, never both; the start slot
        // keeps iconLeft while loading.
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconLeft, null, if (isLoading) iconLoading else iconRight, null)
        if (iconLoading != null) {
            if (isLoading) objectAnimator.start()
            else objectAnimator.cancel()
        }
    }

    /** initPadding
     *
     * setup the padding value based on getCustomPadding (direct translation)
     * must be called together with loadIcons
     */
    private fun initPadding() = setPadding(getCustomPaddingLeft(), getCustomPaddingTop(), getCustomPaddingRight(), getCustomPaddingBottom())

    /**
     * onDetachedFromWindow
     *
     * used to cancel the loading animation when the view is detached
     */
    override fun onDetachedFromWindow() {
        // The animator repeats forever, so it is cancelled here before detaching to stop it
        // running for a view no longer on screen.
        objectAnimator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // draw border
        drawView(canvas, scrollX.toFloat(), scrollY.toFloat(), (scrollX + width).toFloat(), (scrollY + height).toFloat())

        // draw text and cursor after line
        super.onDraw(canvas)
    }

    /** drawView
     *
     * custom views can take advantage of this for drawing they specific border
     */
    open fun drawView(canvas: Canvas, scrollX: Float, scrollY: Float, scrollWidth: Float, scrollHeight: Float) {
        // draw label
        label?.apply {
            canvas.drawText(this, scrollX , scrollY + labelSize, labelPaint)
        }

        // draw border
        paint.color = when{
            // An error always wins over focus and enabled state, so a disabled field with an error
            // still shows the error colour.
            error.isNotNullOrEmpty() -> errorColor
            !isEnabled -> borderColor
            hasFocus() -> primaryColor
            else -> borderColor
        }
        // The underline sits paddingDelta/2 plus half the icon padding below the content's bottom
        // edge, inside the bottom padding reserved by getCustomPaddingBottom.
        canvas.drawLine(scrollX, scrollHeight - paddingBottom + paddingDelta /2 + (iconPadding.toInt()/2), scrollWidth, scrollHeight - paddingBottom + paddingDelta /2 + (iconPadding.toInt()/2), paint)

        // draw error message
        error?.let { canvas.drawText(it, scrollX, scrollHeight - errorPadding, errorPaint) }
    }

    /** focus
     *
     * called in order to put a focus on the editText
     */
    fun focus() {
        this.apply {
            isFocusableInTouchMode = true
            requestFocus()
            this@EditTextCombo.context.inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /** removeFocus
     *
     * hide the keyboard using the windowToken of the view
     */
    fun removeFocus() {
        // Hiding uses the window token, so it does nothing useful before the view is attached.
        context.inputMethodManager.hideSoftInputFromWindow(windowToken,0)
    }

    /** setText
     *
     * set the text as editable
     */
    fun setText(text : String?) {
        // Using the EDITABLE buffer type keeps the text editable, so later changes by the user are
        // possible.
        setText(text, TextView.BufferType.EDITABLE)
    }

    /** togglePassword
     *
     * toggle on or off the passwordTransformationMethod
     */
    fun togglePassword() {
        isPasswordMode = !isPasswordMode
        // A null transformation shows the plain text again.
        transformationMethod = if(isPasswordMode) PasswordTransformationMethod.getInstance() else null
    }

    /**
     * BIND UTILS
     *
     * are used in order to bind inputs with the data of reference
     * each action can be performed manually in order to gain more flexibility
     *
     *
     * twoWayBind
     *
     * two way bind the view with the data of the form entry passed
     *
     * @param formEntry
     * a FormEntry containing inside the view value as T and the view error as String
     * @param asString
     * the converter function used as Data -> View passage
     * @param asData
     * the converter function used as View -> Data passage
     */
    fun twoWayBind(
        owner: LifecycleOwner?,
        formEntry : FormEntry<String>
    ) = twoWayBind(owner, formEntry, { it }, { it })
    fun twoWayBindIfObservers(
        owner: LifecycleOwner?,
        formEntry : FormEntry<String>
    ) = twoWayBindIfObservers(owner, formEntry, { it }, { it })
    fun <T: Any> twoWayBind(
        owner: LifecycleOwner?,
        formEntry: FormEntry<T>,
        asString: (T) -> String,
        asData: ((String) -> T)? = null
    ) {
        initWithFormEntry(formEntry)

        // bind from data flow into xml
        formEntry.data.subscribe(owner){ field ->
            field.let {
                val s = asString(it)

                ifNotNull(asData, {
                    // With a converter the shown text is normalized before comparing, so text that
                    // only differs after normalization is not rewritten, keeping the cursor where
                    // it is while the user types.
                    if(text.toString().normalize() != s) setText(s)
                }, {
                    // Without a converter the raw text is compared; setText is called only on a
                    // real difference, which avoids a loop with the text listener.
                    if(text.toString() != s) setText(s)
                })
            }
        }

        // bind listener with delay into text change -> viewModel
        asData?.let{
            // The view pushes text into the entry only when a converter is given; otherwise the
            // binding is one way, data to view.
            bindDelayed { field ->
                if(formEntry.data != it(field)) {
                    formEntry assign it(field) }
            }
        }

        // provide error passage between viewModel -> xml
        formEntry.error.subscribe(owner) { error = it }
    }
    fun <T: Any> twoWayBindIfObservers(
        owner: LifecycleOwner?,
        formEntry: FormEntry<T>,
        asString: (T) -> String,
        asData: ((String) -> T)? = null
    ) {
        initWithFormEntry(formEntry)

        // bind from data flow into xml
        formEntry.data.subscribe(owner){ field ->
            field.let {
                val s = asString(it)

                ifNotNull(asData, {
                    if(text.toString().normalize() != s) setText(s)
                }, {
                    if(text.toString() != s) setText(s)
                })
            }
        }

        // bind listener with delay into text change -> viewModel
        asData?.let{
            bindDelayed { field ->
                if(formEntry.data != it(field) && formEntry.data.d()) { formEntry assign it(field) }
            }
        }

        // provide error passage between viewModel -> xml
        formEntry.error.subscribe(owner) { error = it }
    }

    /**
     * setters for icons layout
     */
    fun setIconLeft(@DrawableRes resource : Int, @ColorRes color : Int? = null) {
        // The drawable is assigned before its colour, so the colour setter tints the new drawable;
        // loadIcons and initPadding then apply it and recompute the side padding.
        iconLeft = FontUtils.drawable(resource)
        iconLeftColor = color
        loadIcons()
        initPadding()
    }
    fun setIconRight(@DrawableRes resource : Int, @ColorRes color : Int? = null) {
        iconRight = FontUtils.drawable(resource)
        iconRightColor = color
        loadIcons()
        initPadding()
    }

    /** bindClick
     *
     * used in order to bind the click to the view
     *
     * called with a click function to be performed on click
     * the function provide the type of section clicked, note that the section is calculated between the
     * bounds of left icon and right icon
     */
    fun bindClick(click : (PickerComboBordered.Section) -> Boolean){
        setOnTouchListener { _, motionEvent ->
            val leftCheck = if(iconLeft != null) iconSize * 2 else 0
            val rightCheck = if(iconRight != null) width - iconSize * 2 else width

            when {
                // Only ACTION_UP triggers a click; other events return false, so normal touch
                // handling continues.
                motionEvent.action == MotionEvent.ACTION_UP && motionEvent.x <= leftCheck -> {
                    click(PickerComboBordered.Section.LEFT)
                }
                motionEvent.action == MotionEvent.ACTION_UP && motionEvent.x >= rightCheck -> {
                    click(PickerComboBordered.Section.RIGHT)
                }
                motionEvent.action == MotionEvent.ACTION_UP -> {
                    click(PickerComboBordered.Section.CENTER)
                }
                else -> false
            }
        }
    }
}
