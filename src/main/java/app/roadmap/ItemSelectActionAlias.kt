package app.roadmap

/** A chip's click on a step card, under the name the step card takes it by. */
typealias ItemSelectAction = ItemClickAction
