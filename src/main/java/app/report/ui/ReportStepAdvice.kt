/*
 * Advice step type, combining the report step marker with contribution state flows.
 */
package app.report.ui

import app.comments.ContributionStateFlows

interface ReportStepAdvice : ReportStep, ContributionStateFlows
