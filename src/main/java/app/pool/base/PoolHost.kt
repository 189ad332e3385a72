/*
 * Combines the opener, refresher, dismisser and sheet-controller contracts into one host type.
 */
package app.pool.base

import app.planner.SheetController

interface PoolHost : Opener, Refresher, Dismisser, SheetController
