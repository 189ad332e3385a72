/*
 * Renders the edit card for one DaySchedule when invoked with a composer and change flags. A
 * full-width column holds, in order: a row of weighted day chips whose state comes from this
 * schedule and the list of schedules; either the open-all-day text or a layout built from
 * ScheduleConstraints.INSTANCE; a create-schedule button, shown only when the schedule has neither
 * all-day opening nor hours; an element in the theme's divider color; and a footer row. Callbacks
 * are only handed down to these children, and the class holds no mutable state.
 */
package app.schedule

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.platform.d2_2
import androidx.compose.ui.platform.v5_2

import action.ButtonSpec
import button.ActionButton
import button.SecondaryButton
import com.norvirio.android.R
import design.Modifiers
import design.Toggle
import icon.IconSpec
import app.model2.DaySchedule
import palette.Colors
import palette.Fonts
import theme.Theme
import theme.ThemeLocals
import week.WeekDays

import l0.n1_2
import l0.s1_2

import s0.v1_2

import v0.o8_2

import z0.a4_2
import z0.c3_2
import z0.c4_2
import z0.p1_2
import z0.q1_2
import korlibs.time.DayOfWeek

/**
 * The callbacks onDayClick, onEnabledChange, onOpenChange, onCheckedChange, onDeleteClick and
 * onCreateSchedule are passed to child widgets and never called here.
 */
class ScheduleEditor(
    val schedule: DaySchedule,
    val onCreateSchedule: () -> Unit,
    val schedules: List<DaySchedule>,
    val onDayClick: (DayOfWeek) -> Unit,
    val onEnabledChange: (Boolean) -> Unit,
    val onOpenChange: (Boolean) -> Unit,
    val onDeleteClick: () -> Unit,
    val onCheckedChange: (Boolean) -> Unit
) : Function2<z0.j_2, Int, Unit> {
    /**
     * Each container repeats one sequence: read a hash and the locals, check composer.v(), branch
     * on composer.n(), set the policy and locals, then set the hash only when needed.
     */
    override fun invoke(composer: z0.j_2, changed: Int) {
        // Because and binds tighter than !=, this tests (changed and 0xb) != 2. With changed = 2
        // the masked value is 2, so the card is drawn only if composer.t() returns false. With
        // changed = 0 or 3 the masked value is 0 or 3, and the card is always drawn.
        if (changed and 0x0000_000b != 0x0000_0002 || !composer.t()) {
            // Every child modifier below starts from this base, so each element's padding and
            // width are set independently.
            val modifier = androidx.compose.ui.e_2.a_2.b
            val fullWidth = modifier.fillMaxWidth(1.0f)
            val columnAlignment = l1.a_2.a_3.n
            composer.f(-483455358)
            val columnPolicy = l0.q_2.a(l0.e_2.c, columnAlignment, composer)
            composer.f(-1323940314)
            val columnHash = composer.F()
            val columnLocals = composer.C()
            val nodeFactory = g2.e_2.a_2.b_5
            val columnContent = e2.s_2.c(fullWidth)
            // If composer.v() is not a z0.d_2, z0_2.k() is called and a NullPointerException is
            // thrown, so nothing after this runs; every container has the same guard.
            if (composer.v() !is z0.d_2) {
                com.google.android.gms.internal.measurement.z0_2.k()
                throw NullPointerException()
            }
            composer.s()
            // composer.n() decides between handing nodeFactory to composer.c and calling
            // composer.D(); the policy and locals are set afterwards in both cases.
            if (composer.n()) {
                composer.c(nodeFactory)
            } else {
                composer.D()
            }
            val setMeasurePolicy = g2.e_2.a_2.f_4
            c4_2.a(composer, columnPolicy, setMeasurePolicy)
            val setLocals = g2.e_2.a_2.e_4
            c4_2.a(composer, columnLocals, setLocals)
            val setHash = g2.e_2.a_2.i
            // The hash setter runs only when composer.n() is true or composer.g() no longer equals
            // columnHash.
            if (composer.n() || composer.g() != columnHash) {
                s1_2.a(columnHash, composer, columnHash, setHash)
            }
            v0.t_2.a(0, columnContent, c3_2(composer), composer, 2058660585)

            // Row of day chips
            val padding = 8f
            val halfPadding = 4f
            val rowModifier = androidx.compose.foundation.layout.g_2.j(modifier, halfPadding, padding, halfPadding, 0.0f, 8)
            composer.f(693286680)
            val rowPolicy = n1_2.a(l0.e_2.a, l1.a_2.a_3.j, composer)
            composer.f(-1323940314)
            val rowHash = composer.F()
            val rowLocals = composer.C()
            val rowContent = e2.s_2.c(rowModifier)
            if (composer.v() !is z0.d_2) {
                com.google.android.gms.internal.measurement.z0_2.k()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.c(nodeFactory)
            } else {
                composer.D()
            }
            c4_2.a(composer, rowPolicy, setMeasurePolicy)
            c4_2.a(composer, rowLocals, setLocals)
            if (composer.n() || composer.g() != rowHash) {
                s1_2.a(rowHash, composer, rowHash, setHash)
            }
            v0.t_2.a(0, rowContent, c3_2(composer), composer, 2058660585)
            composer.f(1249810720)
            // Sentinel compared with values read through composer.g(); a match means nothing has
            // been stored yet, so a new value is built and passed to composer.E.
            val empty = z0.j_2.a_2.a
            // Chips are emitted in the order WeekDays.all() returns; each value must be a DayOfWeek
            // or the cast throws.
            for (item in WeekDays.all() as Iterable<*>) {
                val value = item as DayOfWeek
                val chipModifier = androidx.compose.foundation.layout.g_2.h(modifier, halfPadding, 0.0f, 2)
                if (!(1.0f > 0.0)) {
                    val message = o.d0_2.a("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // Every chip gets weight 1.0 with fill set, so the row width is split equally
                // among the days; coerceAtMost(Float.MAX_VALUE) leaves 1.0 unchanged.
                val weighted = androidx.compose.foundation.layout.e_2.a(
                    Modifiers.styled(chipModifier.b(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)), 1, 1),
                    l0.x0_2.Max
                )
                // The checks run in order, so a day in this schedule is SELECTED even if schedules
                // also holds it. Example: schedule.days = {MONDAY} and another schedule has
                // {MONDAY, TUESDAY}; MONDAY is SELECTED, TUESDAY is DISABLED and WEDNESDAY is
                // AVAILABLE.
                val state = when {
                    value in schedule.days -> DayChipState.SELECTED
                    schedules.any { value in it.days } -> DayChipState.DISABLED
                    else -> DayChipState.AVAILABLE
                }
                composer.f(-2108045167)
                val onDayClick = this.onDayClick
                // Using or instead of || makes both composer.K calls run every time, even when the
                // first already returns true.
                val invalid = composer.K(onDayClick) or composer.K(value)
                var onClick = composer.g()
                // A new DayClickLambda is built and stored only when onDayClick or the day
                // changed, or when nothing was stored; otherwise the stored instance is reused.
                if (invalid || onClick == empty) {
                    onClick = DayClickLambda(onDayClick, value)
                    composer.E(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickAction = onClick as () -> Unit
                composer.I()
                ScheduleComponents.dayChip(weighted, value, state, clickAction, composer, 0, 0)
            }
            androidx.datastore.preferences.protobuf.j0_2.b(composer)

            // An all-day schedule shows a single text in place of the constraint layout in the
            // other branch.
            if (schedule.openAllDay) {
                composer.f(192057591)
                val textModifier = androidx.compose.foundation.layout.g_2.g(modifier, 20f, 36f)
                val text = g0.w0_2.g(R.string.generic_week_open_all_day, composer)
                // The style merges a base of Colors.primaryText, FontWeight.Normal and
                // Fonts.family with the body typography of the Theme read from
                // ThemeLocals.localTheme.
                val baseStyle = n2.a0_2(0L, Colors.primaryText, androidx.compose.ui.text.font.FontWeight.Normal, Fonts.family, 0L, 16777177)
                val style = n2.a0_2.a(
                    0, 16777214, (composer.w(ThemeLocals.localTheme) as Theme).typography().body,
                    0L, 0L, 0L, null, baseStyle, null, null, null
                )
                o8_2.b(
                    text, textModifier, 0L, 0L, null, null, null, 0L, null, y2.h_2(3), 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 65020
                )
                composer.I()
            } else {
                composer.f(192651551)
                // A new constraint set object is created on every invoke; whether it counts as
                // changed is decided by composer.K below.
                val constraintSet = e3.r_2(ScheduleConstraints.INSTANCE)
                val layoutModifier = androidx.compose.foundation.layout.g_2.h(
                    modifier.fillMaxWidth(1.0f), 0.0f, padding, 1
                )
                composer.f(136894876)
                g0.n_2.d(0, 0, null, 7)
                composer.f(-270258304)
                composer.f(-492369756)
                // needsUpdate (starting at 0L), remeasure (starting at Unit) and the measurer
                // (built from density) are each created only when composer.g() yields the empty
                // sentinel, then stored with composer.E; otherwise the returned value is reused.
                var needsUpdateValue = composer.g()
                if (needsUpdateValue == empty) {
                    needsUpdateValue = v1_2.i(0L, a4_2.a)
                    composer.E(needsUpdateValue)
                }
                composer.I()
                @Suppress("UNCHECKED_CAST")
                val needsUpdate = needsUpdateValue as p1_2<Long>
                composer.f(-492369756)
                var remeasureValue = composer.g()
                if (remeasureValue == empty) {
                    remeasureValue = v1_2.i(Unit, q1_2.a)
                    composer.E(remeasureValue)
                }
                composer.I()
                @Suppress("UNCHECKED_CAST")
                val remeasure = remeasureValue as p1_2<Unit>
                val densityLocal = d2_2.e_4
                // Only the first stored measurer uses this density, because the measurer is
                // rebuilt only on the empty sentinel, not when density differs.
                val density = composer.w(densityLocal) as z2.c_2
                composer.f(-492369756)
                var measurerValue = composer.g()
                if (measurerValue == empty) {
                    measurerValue = e3.z_2(density)
                    composer.E(measurerValue)
                }
                composer.I()
                val measurer = measurerValue as e3.z_2
                composer.f(1157296644)
                // measurer.k receives the constraint set only when composer.K reports a change or
                // nothing was stored; true is then stored as the marker.
                val setChanged = composer.K(constraintSet)
                val applied = composer.g()
                if (setChanged || applied == empty) {
                    measurer.k(constraintSet)
                    composer.E(true)
                }
                composer.I()
                // One measure policy, sharing remeasure, measurer and constraintSet, serves both
                // the scaled branch and the plain branch.
                val measurePolicy = ConstraintMeasurePolicy(remeasure, measurer, constraintSet)
                val anySet: Any = constraintSet
                // An e3.s_2 set receives needsUpdate. An e3.x_2 set becomes measurer.b and gets
                // measurer.a_7 through l; any other set leaves measurer.b null.
                if (anySet is e3.s_2) {
                    anySet.a = needsUpdate
                }
                val derived = if (anySet is e3.x_2) anySet else null
                measurer.b = derived
                if (derived != null) {
                    derived.l(measurer.a_7)
                }
                val scale = measurer.j
                // A non-NaN measurer.j takes the scaled path, which wraps the layout in an extra
                // container and passes the value to i0.h_2.f and measurer.f; NaN draws the layout
                // directly.
                if (!scale.isNaN()) {
                    composer.f(-270257148)
                    val scaled = i0.h_2.f(layoutModifier, measurer.j)
                    composer.f(733328855)
                    val boxPolicy = l0.k_2.c(l1.a_2.a_3.a, false, composer)
                    composer.f(-1323940314)
                    val boxDensity = composer.w(densityLocal) as z2.c_2
                    val layoutDirection = composer.w(d2_2.k_4) as z2.o_2
                    val viewConfiguration = composer.w(d2_2.p_3) as v5_2
                    val boxFactory = g2.e_2.a_2.b_5
                    val boxContent = e2.s_2.b(modifier)
                    if (composer.v() !is z0.d_2) {
                        com.google.android.gms.internal.measurement.z0_2.k()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.c(boxFactory)
                    } else {
                        composer.D()
                    }
                    composer.u()
                    c4_2.a(composer, boxPolicy, g2.e_2.a_2.f_4)
                    c4_2.a(composer, boxDensity, g2.e_2.a_2.d_4)
                    c4_2.a(composer, layoutDirection, g2.e_2.a_2.g_4)
                    c4_2.a(composer, viewConfiguration, g2.e_2.a_2.h)
                    composer.i()
                    v0.t_2.a(0, boxContent, c3_2(composer), composer, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.c_2.a
                    // The scaled content gets measurer, onEnabledChange, schedule and
                    // onOpenChange; the plain branch's LayoutContent additionally gets remeasure.
                    e2.s_2.a(
                        l2.o_2.a(scaled, false, ScaledLayoutSemantics(measurer)),
                        h1.b_2.b(composer, -1756357099, ScaledLayoutContent(measurer, onEnabledChange, schedule, onOpenChange)),
                        measurePolicy, composer, 48, 0
                    )
                    // measurer.f runs after the layout has been emitted, with the box scope, the
                    // same non-NaN value and a fixed flag.
                    measurer.f(boxScope, scale, composer, 518)
                    composer.I()
                    composer.J()
                    composer.I()
                    composer.I()
                    composer.I()
                } else {
                    composer.f(-270256558)
                    e2.s_2.a(
                        l2.o_2.a(layoutModifier, false, LayoutSemantics(measurer)),
                        h1.b_2.b(composer, -1866817256, LayoutContent(remeasure, measurer, onEnabledChange, schedule, onOpenChange)),
                        measurePolicy, composer, 48, 0
                    )
                    composer.I()
                }
                composer.I()
                composer.I()
                composer.I()
            }

            composer.f(976227230)
            // The button is drawn only when openAllDay is false and hours is null. For example,
            // openAllDay = false with hours set shows nothing here. The surrounding composer.f and
            // composer.I run in both cases.
            if (!schedule.openAllDay && schedule.hours == null) {
                ActionButton.render(
                    null,
                    ButtonSpec(
                        g0.w0_2.g(R.string.vellevik_edit_create_schedule, composer),
                        null, null, false, null, null, null, null, null, 0, null, false, false, null, 262142
                    ),
                    onCreateSchedule, composer, 64, 1
                )
            }
            composer.I()
            val themeLocal = ThemeLocals.localTheme
            v0.d1_2.a(null, (composer.w(themeLocal) as Theme).colors().divider, 0.0f, 0.0f, composer, 0, 13)

            // Footer row with the all-day toggle and the delete button
            val footerModifier = modifier.fillMaxWidth(1.0f)
            // The footer uses l0.e_2.g as its arrangement, while the toggle row uses l0.e_2.a like
            // the day row; both use verticalAlignment.
            val footerArrangement = l0.e_2.g
            val verticalAlignment = l1.a_2.a_3.k
            composer.f(693286680)
            val footerPolicy = n1_2.a(footerArrangement, verticalAlignment, composer)
            composer.f(-1323940314)
            val footerHash = composer.F()
            val footerLocals = composer.C()
            val footerFactory = g2.e_2.a_2.b_5
            val footerContent = e2.s_2.c(footerModifier)
            if (composer.v() !is z0.d_2) {
                com.google.android.gms.internal.measurement.z0_2.k()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.c(footerFactory)
            } else {
                composer.D()
            }
            val footerSetPolicy = g2.e_2.a_2.f_4
            c4_2.a(composer, footerPolicy, footerSetPolicy)
            val footerSetLocals = g2.e_2.a_2.e_4
            c4_2.a(composer, footerLocals, footerSetLocals)
            val footerSetHash = g2.e_2.a_2.i
            if (composer.n() || composer.g() != footerHash) {
                s1_2.a(footerHash, composer, footerHash, footerSetHash)
            }
            v0.t_2.a(0, footerContent, c3_2(composer), composer, 2058660585)
            // The toggle row is nested in the footer; its modifier comes from the base modifier
            // plus padding, not from footerModifier.
            val toggleModifier = androidx.compose.foundation.layout.g_2.h(modifier, padding, 0.0f, 2)
            composer.f(693286680)
            val togglePolicy = n1_2.a(l0.e_2.a, verticalAlignment, composer)
            composer.f(-1323940314)
            val toggleHash = composer.F()
            val toggleLocals = composer.C()
            val toggleContent = e2.s_2.c(toggleModifier)
            if (composer.v() !is z0.d_2) {
                com.google.android.gms.internal.measurement.z0_2.k()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.c(footerFactory)
            } else {
                composer.D()
            }
            c4_2.a(composer, togglePolicy, footerSetPolicy)
            c4_2.a(composer, toggleLocals, footerSetLocals)
            if (composer.n() || composer.g() != toggleHash) {
                s1_2.a(toggleHash, composer, toggleHash, footerSetHash)
            }
            // Here toggleContent is invoked directly and composer.f(2058660585) follows, whereas
            // the other containers pass 2058660585 to v0.t_2.a.
            toggleContent.invoke(c3_2(composer), composer, 0)
            composer.f(2058660585)
            // The checked state is derived from schedule through AllDayCheckedState, and changes
            // are reported to onCheckedChange.
            Toggle.render(null, AllDayCheckedState(schedule), onCheckedChange, null, null, composer, 0, 25)
            val labelModifier = androidx.compose.foundation.layout.g_2.f(modifier, 16f)
            val labelBase = n2.a0_2(0L, Colors.secondaryText, androidx.compose.ui.text.font.FontWeight.Normal, Fonts.family, 0L, 16777177)
            // The label is the literal "24 / 24" for every schedule, styled in
            // Colors.secondaryText over the theme's body typography.
            o8_2.b(
                "24 / 24", labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                n2.a0_2.a(
                    0, 16777214, (composer.w(themeLocal) as Theme).typography().body,
                    0L, 0L, 0L, null, labelBase, null, null, null
                ),
                composer, 6, 0, 65532
            )
            // These calls follow the label and come before the delete button, so the button is
            // emitted at footer level beside the toggle row.
            composer.I()
            composer.J()
            composer.I()
            composer.I()
            val deleteText = g0.w0_2.g(R.string.generic_delete, composer)
            // The icon and the button take separate color objects, DeleteIconColor.INSTANCE and
            // DeleteButtonColor.INSTANCE.
            val deleteIcon = IconSpec(R.drawable.design_ic_delete, DeleteIconColor.INSTANCE)
            SecondaryButton.render(
                null,
                ButtonSpec(
                    deleteText, deleteIcon, null, false, null, null, DeleteButtonColor.INSTANCE, null, null, 0, null,
                    false, false, null, 262076
                ),
                onDeleteClick,
                composer,
                64,
                1,
            )
            composition.Groups.end(composer)
        } else {
            // Reached only when the masked flags equal 2 and composer.t() returns true;
            // composer.y() is then the only call, and no part of the card is emitted.
            composer.y()
        }
    }
}
