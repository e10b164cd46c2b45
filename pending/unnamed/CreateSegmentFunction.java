/*
 * Builds a new ChannelSegment from a numeric id and a previous segment, as a two-argument call
 * whose name and signature metadata are passed to CallbackHolder2. The new segment links back to
 * the previous one and shares its channel base.
 */
package unnamed;

public final class CreateSegmentFunction extends CallbackHolder2 implements SuspendFunction2 {
   public static final CreateSegmentFunction CREATE_SEGMENT = new CreateSegmentFunction(2, ChannelSegmentFactory.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

   public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object id, Object previous) {
      // The id arrives boxed, so any Number subtype is accepted and narrowed to long.
      long segmentId = ((Number)id).longValue();
      ChannelSegment previousSegment = (ChannelSegment)previous;
      ChannelSegment emptySegment = ChannelSegmentFactory.EMPTY_SEGMENT;
      ChannelSegmentBase channel = previousSegment.base;
      // Fails before construction when the previous segment has no channel base.
      Checks.checkNotNull(channel);
      return new ChannelSegment(segmentId, previousSegment, channel, 0);
   }
}
