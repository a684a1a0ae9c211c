package app.models

/**
 * Request model a report screen hands to the report base (BaseReportFragment.createRequestModel).
 * The expense summary screen sends its dates, vehicles and report parameters through the report
 * view model itself, so the model carries no fields of its own.
 */
class ApiRequestModel
