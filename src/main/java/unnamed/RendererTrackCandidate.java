/*
 * Scores one track of a track group against SelectionParameters. The constructor reads the
 * inherited format and the device locales once. From them it derives language, locale and MIME
 * preference indices, constraint flags and a selection level of 0, 1 or 2. compareTo then orders
 * candidates by a fixed chain of these values, and isDuplicateOf matches tracks with equal channel
 * count, sample rate, MIME type and decoder flags.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public final class RendererTrackCandidate extends TrackCandidate implements Comparable {

  public final SelectionParameters parameters;

  public final boolean forced;
  public final boolean isSupportedFormat;
  public final boolean isDefault;
  public final boolean isTunnelSupported;
  public final boolean isSoftwareDecoder;

  public final int channelScore;
  public final String language;
  public final int languageScore;
  public final boolean roleFlagsOk;

  public final int channelCount;
  public final int sampleRate;
  public final int bitrate;
  public final boolean supported;
  public final int mimeIndex;
  public final int localeIndex;
  public final int localeScore;
  public final int preferredLangIndex;
  public final int selectionLevel;

  public RendererTrackCandidate(
      int rendererIndex,
      TrackGroupRef group,
      int trackIndex,
      SelectionParameters parameters,
      int formatSupport,
      boolean isTrackMimeTypeSeamless,
      FormatFilter formatSelectionFilter,
      int rendererMixedMimeTypeAdaptationSupport) {
    super(rendererIndex, group, trackIndex);
    this.parameters = parameters;
    // 24 has bit 8 set as well as the bit of 16. Allowing non-seamless adaptation therefore also
    // accepts formatSupport values carrying bit 8 at the level 2 check.
    int requiredAdaptiveSupport = parameters.allowNonSeamlessAdaptation ? 24 : 16;
    int level = 0;
    this.forced = false;

    language = TrackScoring.normalizeLanguage(format.language);

    this.supported = FormatSupport.isSupported(formatSupport, false);
    int bestLanguageScore = 0;
    int bestLanguageIndex = Integer.MAX_VALUE;
    // Only the first preferred language with a positive score counts. For example, with
    // preferences de then en and a track matching en, the index is 1. With no match, the index
    // stays Integer.MAX_VALUE and the score stays 0.
    for (int i = 0; i < parameters.preferredLanguages.count; i++) {
      int score = TrackScoring.languageMatchScore(format, (String) parameters.preferredLanguages.get(i), false);
      if (score > 0) {
        bestLanguageIndex = i;
        bestLanguageScore = score;
        break;
      }
    }
    preferredLangIndex = bestLanguageIndex;
    languageScore = bestLanguageScore;

    channelScore = 0;
    // A track passes when it has no role flags or has bit 1 among them.
    roleFlagsOk = format.roleFlags == 0 || (format.roleFlags & 1) != 0;
    isDefault = (format.selectionFlags & 1) != 0;

    // The channel count and the sample rate both feed the ordering below.
    channelCount = format.channelCount;
    sampleRate = format.sampleRate;

    bitrate = format.bitrate;
    // A value of -1 skips its limit check, so bitrate -1 passes whatever maxBitrate is; the filter
    // must still accept the format.
    isSupportedFormat =
        (bitrate == -1 || bitrate <= parameters.maxBitrate)
            && (channelCount == -1 || channelCount <= parameters.maxChannelCount)
            && formatSelectionFilter.apply(format);

    Configuration configuration = Resources.getSystem().getConfiguration();
    int sdkInt = DeviceUtil.SDK_INT;
    String[] localeLanguages;
    // From API 24 every configured locale is used in order. Earlier versions use only the primary
    // locale, as a language tag from API 21 and as toString below that.
    if (sdkInt >= 24) {
      localeLanguages = configuration.getLocales().toLanguageTags().split(",", -1);
    } else {
      Locale locale = configuration.locale;
      localeLanguages = new String[] {sdkInt >= 21 ? locale.toLanguageTag() : locale.toString()};
    }
    for (int i = 0; i < localeLanguages.length; i++) {
      localeLanguages[i] = DeviceUtil.normalizeLanguageCode(localeLanguages[i]);
    }
    int localeScore = 0;
    int localeIndex = Integer.MAX_VALUE;
    // Uses the same first-match rule as the preferred languages, applied to the normalized device
    // locales.
    for (int i = 0; i < localeLanguages.length; i++) {
      int matchScore = TrackScoring.languageMatchScore(format, localeLanguages[i], /* isCaptionTrack= */ false);
      if (matchScore > 0) {
        localeIndex = i;
        localeScore = matchScore;
        break;
      }
    }
    this.localeIndex = localeIndex;
    this.localeScore = localeScore;

    int mimeIndex = Integer.MAX_VALUE;
    for (int i = 0; i < parameters.preferredMimeTypes.count; i++) {
      // The MIME index is the first exact match in preferredMimeTypes; a null sampleMimeType never
      // matches.
      if (format.sampleMimeType != null && format.sampleMimeType.equals(parameters.preferredMimeTypes.get(i))) {
        mimeIndex = i;
        break;
      }
    }
    this.mimeIndex = mimeIndex;
    // The 0x180 mask reads two bits. 0x080 alone gives true, while 0x180 gives false.
    isSoftwareDecoder = (formatSupport & 0x180) == 128;
    isTunnelSupported = (formatSupport & 0x40) == 64;
    // The level is 0 unless the renderer support check passes, possibly relaxed by
    // exceedRendererCapabilities, and the constraints hold or exceedConstraints is set. Under
    // offload mode 2, offload support is also needed.
    if (FormatSupport.isSupported(formatSupport, this.parameters.exceedRendererCapabilities)
        && (this.isSupportedFormat || this.parameters.exceedConstraints)) {

      OffloadPreferences offloadPreferences = this.parameters.offloadPreferences;
      int selectionPolicy = offloadPreferences.mode;
      if (selectionPolicy != 2
          || TrackScoring.isOffloadSupported(this.parameters, formatSupport, this.format)) {
        // Level 2 needs strict support, met constraints, a bitrate other than -1, the adaptation
        // condition, offload mode other than 2, and a formatSupport bit inside
        // requiredAdaptiveSupport. Otherwise the level is 1. Under mode 2 this branch yields only
        // 1, and bitrate -1 with all else met also gives 1.
        level =
            FormatSupport.isSupported(formatSupport, false)
                    && this.isSupportedFormat
                    && this.format.bitrate != -1
                    && (this.parameters.allowMultipleAdaptiveSelections || !isTrackMimeTypeSeamless)
                    && offloadPreferences.mode != 2
                    && (requiredAdaptiveSupport & formatSupport) != 0
                ? 2
                : 1;
      } else {
        level = 0;
      }
    } else {
      level = 0;
    }
    this.selectionLevel = level;
  }

  @Override
  public final int getSelectionLevel() {
    return selectionLevel;
  }

  @Override
  public final boolean isDuplicateOf(TrackCandidate other) {
    // other must be a RendererTrackCandidate, or the cast throws.
    RendererTrackCandidate otherTrack = (RendererTrackCandidate) other;

    // A channel count or sample rate of -1 never matches, even against another -1. forced is
    // always false, so a duplicate also needs equal non-null MIME types.
    return format.channelCount != -1
        && format.channelCount == otherTrack.format.channelCount
        && (forced
            || (format.sampleMimeType != null
                && TextUtils.equals(format.sampleMimeType, otherTrack.format.sampleMimeType)))
        && format.sampleRate != -1
        && format.sampleRate == otherTrack.format.sampleRate
        && isSoftwareDecoder == otherTrack.isSoftwareDecoder
        && isTunnelSupported == otherTrack.isTunnelSupported;
  }

  public final int compareCandidate(RendererTrackCandidate other) {
    // Channel count, sample rate and bitrate use SCORE_ORDERING only when the track is both
    // supported and within constraints; otherwise the reversed ordering inverts those three
    // comparisons.
    OrderingBase bitrateOrdering = supported && isSupportedFormat
        ? TrackScoring.SCORE_ORDERING
        : TrackScoring.SCORE_ORDERING.reverse();
    // The fields are chained from renderer support through sample rate. The index fields go
    // through ReverseOrdering and the counts and scores compare as plain ints.
    ChainedComparison chain = ChainedComparison.START.compareFalseFirst(supported, other.supported)
        .compareWith(preferredLangIndex, other.preferredLangIndex, ReverseOrdering.INSTANCE)
        .compareInts(languageScore, other.languageScore)
        .compareInts(channelScore, other.channelScore)
        .compareFalseFirst(isDefault, other.isDefault)
        .compareFalseFirst(roleFlagsOk, other.roleFlagsOk)
        .compareWith(localeIndex, other.localeIndex, ReverseOrdering.INSTANCE)
        .compareInts(localeScore, other.localeScore)
        .compareFalseFirst(isSupportedFormat, other.isSupportedFormat)
        .compareWith(mimeIndex, other.mimeIndex, ReverseOrdering.INSTANCE)
        .compareFalseFirst(isSoftwareDecoder, other.isSoftwareDecoder)
        .compareFalseFirst(isTunnelSupported, other.isTunnelSupported)
        .compareWith(channelCount, other.channelCount, bitrateOrdering)
        .compareWith(sampleRate, other.sampleRate, bitrateOrdering);
    // Bitrate only counts when both tracks share a language.
    return (Equality.areEqual(language, other.language)
            ? chain.compareWith(Integer.valueOf(bitrate), Integer.valueOf(other.bitrate), bitrateOrdering)
            : chain)
        .result();
  }

  @Override
  public final int compareTo(Object other) {
    // Comparing with any other type throws ClassCastException from the cast.
    return compareCandidate((RendererTrackCandidate) other);
  }
}
