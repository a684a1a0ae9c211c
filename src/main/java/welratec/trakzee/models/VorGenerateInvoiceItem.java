package welratec.trakzee.models;

/**
 * Answer to generating a rent invoice. No field of it is read; only whether the request succeeded.
 */
public final class VorGenerateInvoiceItem {
}
