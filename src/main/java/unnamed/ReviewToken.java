package unnamed;

/** The token a review request returns; the review flow is launched with it. */
public interface ReviewToken {
}
