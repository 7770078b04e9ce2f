// Stand-in for the TwoStageRate library's feedback callback (not served by any registry); see README.
package com.morsebyte.shailesh.twostagerating;

public interface FeedbackReceivedListener {

    void onFeedbackReceived(String feedback);
}
