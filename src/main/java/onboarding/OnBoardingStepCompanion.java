package onboarding;

/**
 * The companion object of OnBoardingStep (OnBoardingStep.Companion); it holds no members.
 */
public final class OnBoardingStepCompanion {
}
