package welratec.trakzee.extra.apilog;

import java.util.ArrayList;

/**
 * The body of the api log upload: one parameter set per stored log, serialised by Gson as a JSON
 * array of them.
 */
public final class ParamsBatch extends ArrayList<Object> {
}
