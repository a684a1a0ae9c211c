package welratec.trakzee.models;

/** Vehicle tooltip data held by the tooltip view model. No field of it is read yet. */
public final class TooltipItem {
}
