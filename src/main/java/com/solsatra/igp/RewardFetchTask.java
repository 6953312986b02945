/*
 * Fetches reward items for a game from the server's rewards endpoint and reports them to a
 * RewardListener. The request URL combines the shared server URL, the game code, a fixed game
 * version, a language code picked by index and the device HDIDFV. The JSON reply is parsed, each
 * item goes to onItemRetrieved, and then one onSuccess or onFailure call reports the outcome. Null
 * responses, parse errors and missing fields end in onFailure with code -1.
 */
package com.solsatra.igp;

import com.solsatra.android.ANMP.GloftZSHM.GLUtils.Device;

import org.json.JSONArray;
import org.json.JSONObject;

final class RewardFetchTask implements Runnable
{
    final String gameCode;
    final int languageIndex;
    final IGPFreemiumActivity.RewardListener listener;

    RewardFetchTask(String gameCode, int languageIndex, IGPFreemiumActivity.RewardListener listener)
    {
        super();
        this.gameCode = gameCode;
        this.languageIndex = languageIndex;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        try
        {
            // languageIndex must be a valid index into languageCodes; an out-of-range value
            // throws, and the catch below reports it as a -1 failure.
            String url = (IGPFreemiumActivity.serverUrl)
                    + "/redir/rewards.php?action=retrieveItems&game_code="
                    + gameCode
                    + "&game_ver=1.3.1c"
                    + "&lang="
                    + IGPFreemiumActivity.languageCodes[languageIndex]
                    + "&hdidfv="
                    + Device.getHDIDFV();
            // A null response is not parsed; it is reported below as a network failure.
            String response = IGPFreemiumActivity.getHttpResponse(url);

            if (response != null)
            {
                JSONObject root = new JSONObject(response);
                int status = root.getInt("status");

                // Status 0 means success; any other status goes to onFailure together with the
                // server's top-level message string.
                if (status == 0)
                {
                    JSONArray arr = root.getJSONArray("items");

                    // Every item needs all six fields; a missing one throws mid-loop, so the
                    // earlier items have already been delivered before the -1 failure.
                    for (int k = 0; k < arr.length(); k++)
                    {
                        JSONObject item = arr.getJSONObject(k);
                        int itemId = item.getInt("id");
                        String type = item.getString("type");
                        int amount = item.getInt("amount");
                        int isInstall = item.getInt("isInstall");
                        String destGameCode = item.getString("destGameCode");
                        String creation = item.getString("creation");
                        listener.onItemRetrieved(itemId, type, amount, isInstall, destGameCode, creation);
                    }

                    // An empty items array still counts as a failure and is reported with status
                    // 0; only a non-empty list reads the message object and calls onSuccess.
                    if (arr.length() == 0)
                    {
                        listener.onFailure(status, "No items retrieved.");
                    }
                    else
                    {
                        JSONObject msg = root.getJSONObject("message");
                        String title = msg.getString("title");
                        String content = msg.getString("content");
                        listener.onSuccess(title, content);
                    }
                }
                else
                {
                    String errorMsg = root.getString("message");
                    listener.onFailure(status, errorMsg);
                }
            }
            else
            {
                listener.onFailure(-1, "Response is null. Check your network connection.");
            }
        }
        catch (Exception ex)
        {
            listener.onFailure(-1, "Exception occured: " + ex.getMessage());
        }

        // Runs after every path, whether it succeeded or failed.
        System.gc();
    }
}
