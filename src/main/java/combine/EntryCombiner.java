package combine;

/** Pairs a key with its item (CallbackHolder kind 8 is its combine function). */
public class EntryCombiner {
}
