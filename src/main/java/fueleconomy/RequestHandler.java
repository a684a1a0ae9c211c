package fueleconomy;

/**
 * The fuel economy overview's request handler: the screen makes one (createRequestHandler), and no
 * line of the code calls a member of it.
 */
public final class RequestHandler {
}
