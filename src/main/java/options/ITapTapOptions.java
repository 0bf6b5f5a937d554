package options;

import com.taptap.sdk.kit.ITapTapOptionsInternal;

/**
 * The options of one SDK module, handed to TapTapSdk.init beside the base options.
 */
public interface ITapTapOptions extends ITapTapOptionsInternal {
}
