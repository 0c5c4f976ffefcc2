package com.dravabex.afarinak.afarinakapp.activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.adapters.LanguageAdapter;
import com.dravabex.afarinak.afarinakapp.adapters.MovieAdapterCreditSuggestion;
import com.dravabex.afarinak.afarinakapp.adapters.QualityAdapter;
import com.dravabex.afarinak.afarinakapp.interfaces.OnLanguageSelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnQualitySelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSubtitleSelected;
import com.dravabex.afarinak.afarinakapp.log.model.EventUnrecognizedException;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.Language;
import com.dravabex.afarinak.afarinakapp.model.Quality;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.user.RemoteSettings;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.List;

@Keep
public class VideoExoAd2Activity extends BaseActivity implements Player.Listener, OnLanguageSelected, OnSubtitleSelected, OnQualitySelected {
    /**
     * These fields are static, so they are shared by every instance of this activity and are not
     * reset when one instance ends.
     */
    private static String CONTENT_TYPE = "";
    private static String TAB_DEEPLINK_CONTEXT = "";
    private static Content currentContent;
    ImageView setting;
    ImageView imageViewLanguage;
    ImageView imageViewEpisode;
    ImageView imageViewMiracast;
    ImageView rewBtn;
    ImageView frwBtn;
    TextView txtQuality;
    ImageView imageViewSettingsPlayer;
    ConstraintLayout constraintLayoutMoreInfoTab;
    TextView txtMoreInfoTab;
    protected View progressView;
    LanguageAdapter languageAdapter;
    QualityAdapter qualityAdapter;
    private boolean isShowingTrackSelectionDialog;
    private Dialog dialog;
    /**
     * This ensures the unrecognized player error is reported at most once per activity instance,
     * however many times the dialog reopens.
     */
    private boolean hasLoggedErrorUnrecognized = false;
    int row_index_audio_language = 0;
    boolean playFromFirstAuto=false;
    boolean playNextAuto=false;
    //speed => speed list => [0=>half | 1=>normal | 2=>1.5x | 3=>2x]
    int speed_selected=1;
    boolean rePlayAutoIsDisable=false;
    boolean autoPlayNextEpisodeIsDisable=false;
    boolean playBackSpeedIsDisable=false;
    MovieAdapterCreditSuggestion movieAdapterSuggestionCredit;
    List<Content> itemsSuggestionsCredit = new ArrayList<>();
    /**
     * A null value means no next episode is known, and the credit step then fetches nothing.
     */
    Integer idNextEpisode=null;
    /**
     * This defaults to true, so the cast button follows the settings button until this is set to
     * false.
     */
    boolean isPreRollTabMediaItem=true;

    /**
     * Credit suggestions are skipped whenever auto replay is on. Content and series show the
     * refresh control and suggestion animation. Episodes only fetch the next episode, and only
     * when its id is known.
     */
    private void showCreditSuggestions() {
            if (("content".equalsIgnoreCase(CONTENT_TYPE)) || ("series".equalsIgnoreCase(CONTENT_TYPE))) {
                if(!playFromFirstAuto){

                    showRefreshPlayer();
                    loadSuggestedCreditDataAnimation();
                }

            } else if ("SHORTVIDEO".equalsIgnoreCase(currentContent.getType())) {

                if(!playFromFirstAuto){

                        showRefreshPlayer();
                        loadSuggestedCreditDataAnimation();
                }

            }else if(("item".equalsIgnoreCase(CONTENT_TYPE))&&(currentContent.getParent()!=null)&&(currentContent.getParent().getParent()!=null)){

                if(!playFromFirstAuto){

                    if(idNextEpisode!=null) {
                        getNextEpisodeContentForCredit();
                    }

                }

            }else if("item".equalsIgnoreCase(CONTENT_TYPE)&&(currentContent.getParent()==null)){

                if(!playFromFirstAuto){

                    if(idNextEpisode!=null) {

                        getNextEpisodeContentForCredit();

                    }
                }

            }
    }
    private void showDialogCreditSuggestions() {
        //hide credit suggestion animation
        hideCreditSuggestionAnimation();

        dialog = new Dialog(VideoExoAd2Activity.this, R.style.TrackSelectionDialogThemeOverlaySuggestionCredit);
        dialog.setContentView(R.layout.dialog_suggestion_credit);
        // FLAG_NOT_FOCUSABLE is set before show() so the new window does not take focus while the
        // immersive flags below are applied. It is cleared afterwards so the dialog can receive
        // touch and key input. Every dialog in this class keeps this order.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // One flag is shared by every dialog in this class, so at most one is shown at a time. A
        // second request still builds and wires a dialog and stores it in the dialog field, but
        // never shows it.
        if (!isShowingTrackSelectionDialog) {
            if (!VideoExoAd2Activity.this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;

        }

        // Clearing the shared flag on dismiss is what lets the next dialog of any kind appear. A
        // dialog closed without dismiss would leave the flag set.
        dialog.setOnDismissListener(dialog -> isShowingTrackSelectionDialog = false);

        // keep the dialog in immersive full screen mode
        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);

        // This must come after setSystemUiVisibility. Clearing the flag earlier lets the window
        // gain focus before the immersive visibility is in place.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        TextView txtSuggestedMoviesText = dialog.findViewById(R.id.suggested_movies_text_player);
        ImageView imageViewPowerOff = dialog.findViewById(R.id.imageViewCloseDialog);
        RecyclerView recyclerView = dialog.findViewById(R.id.suggested_movies_player);

        imageViewPowerOff.setOnClickListener(v -> dialog.dismiss());
        // With no suggestions, the list is hidden and its title text is left as the layout sets
        // it.
        if(itemsSuggestionsCredit.isEmpty()){
            recyclerView.setVisibility(View.GONE);
        }else{
        int orientationConfig = getResources().getConfiguration().orientation;
        // A new adapter is built each time the dialog opens and then filled from
        // itemsSuggestionsCredit. The list field itself is not cleared here.
        movieAdapterSuggestionCredit = new MovieAdapterCreditSuggestion(getThis(),progressView,orientationConfig,getCurrentContentId(), Report.getTitle(currentContent));
        txtSuggestedMoviesText.setText(RemoteConfig.getRemoteString(R.string.suggested_movies_text));
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setAdapter(movieAdapterSuggestionCredit);
        recyclerView.scheduleLayoutAnimation();

            movieAdapterSuggestionCredit.addAll(itemsSuggestionsCredit);
        }

    }
    private void showDialogInvalidResponseCodeExceptionPlayer(){

        dialog = new Dialog(VideoExoAd2Activity.this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_response_code_exception);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!VideoExoAd2Activity.this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;

        }

        dialog.setOnDismissListener(dialog -> isShowingTrackSelectionDialog = false);

        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        TextView txtError=dialog.findViewById(R.id.txtErrorPlayer);
        Button btnTryAgain= dialog.findViewById(R.id.btnTrayAgainErrorPlayer);

        txtError.setText(RemoteConfig.getRemoteString(R.string.jw_error_invalid_response_code_exception));

        btnTryAgain.setOnClickListener(v -> {

            // The player view is made visible before the tab is reattached, so the reload shows in
            // place of the error.
            setPlayerViewVisibility(View.VISIBLE);
            Integer contentIdInteger = getCurrentContentId();
            // Without a content id there is nothing to reload, so the activity finishes instead of
            // retrying.
            if(contentIdInteger==null){
                finish();
            }else{

                String contentId = String.valueOf(contentIdInteger);
                String tabFrom = BaseActivity.getTabFrom();
                String contentType = BaseActivity.getContentType();
                String contentFrom = BaseActivity.getCategorizedContentFrom();
                // The retry reloads the same content with the tab, category and type values held
                // in BaseActivity. The dialog is dismissed only on this path.
                attachVideoTab(contentId, tabFrom,contentFrom,contentType,true);
                dialog.dismiss();

            }

        });


    }
    private void showDialogSettingsPlayer(){

        dialog = new Dialog(VideoExoAd2Activity.this, R.style.TrackSelectionDialogThemeOverlaySetting);
        dialog.setContentView(R.layout.dialog_setting_player);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!VideoExoAd2Activity.this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;

        }

        dialog.setOnDismissListener(dialog -> isShowingTrackSelectionDialog = false);

        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        Button btnConfirm= dialog.findViewById(R.id.btnConfirmSettingPlayer);

        TextView txtTitleSpeed= dialog.findViewById(R.id.txtTitleSpeedPlayBack);
        txtTitleSpeed.setText(RemoteConfig.getRemoteString(R.string.playback_speed_title));
       LinearLayout linearLayoutSpeedItems= dialog.findViewById(R.id.linearLayoutSpeedItems);
       TextView speedItem05=dialog.findViewById(R.id.txt05Speed);
       TextView speedItemNormal=dialog.findViewById(R.id.txtNormalSpeed);
       TextView speedItem15=dialog.findViewById(R.id.txt15xSpeed);
       TextView speedItem2=dialog.findViewById(R.id.txt2xSpeed);
       ImageView imageViewPowerOff=dialog.findViewById(R.id.imageViewCloseDialog);

       LinearLayout linearLayoutPlanSetting= dialog.findViewById(R.id.linearLayoutPlanSetting);

        View view=dialog.findViewById(R.id.view);

        Switch swRePlayAuto=dialog.findViewById(R.id.swRePlayAuto);
        swRePlayAuto.setText(RemoteConfig.getRemoteString(R.string.auto_replay));
        Switch swPlayNextAuto=dialog.findViewById(R.id.swPlayNextAuto);
        swPlayNextAuto.setText(RemoteConfig.getRemoteString(R.string.auto_play_next_episode));


        RemoteSettings remoteSettings=RemoteConfig.getSettings();
        // Each remote setting accepts "enable", "remove" or "disable". Any other value is handled
        // like "remove" and hides the control. The getter must not return null, or equals throws.
        if(remoteSettings.getAutoReplayConfig().equals("enable")){
            // This field lives across dialog openings. "enable" sets it back to false, while
            // "remove" and unknown values leave its earlier value in place.
            rePlayAutoIsDisable=false;
        }else if(remoteSettings.getAutoReplayConfig().equals("remove")){
            swRePlayAuto.setVisibility(View.GONE);
        }else if(remoteSettings.getAutoReplayConfig().equals("disable")){
            // A disabled switch stays visible but greyed and unfocusable. The flag set here
            // records that it is disabled.
            swRePlayAuto.setFocusable(false);
            swRePlayAuto.setTextColor(getResources().getColor(R.color.gray_disable_player));
            rePlayAutoIsDisable=true;
        }else{
            swRePlayAuto.setVisibility(View.GONE);
        }

        if(remoteSettings.getAutoPlayNextEpisode().equals("enable")){
            autoPlayNextEpisodeIsDisable=false;
        }else if(remoteSettings.getAutoPlayNextEpisode().equals("remove")){
            swPlayNextAuto.setVisibility(View.GONE);
        }else if(remoteSettings.getAutoPlayNextEpisode().equals("disable")){
            swPlayNextAuto.setFocusable(false);
            swPlayNextAuto.setTextColor(getResources().getColor(R.color.gray_disable_player));
            autoPlayNextEpisodeIsDisable=true;
        }else{
            swPlayNextAuto.setVisibility(View.GONE);
        }

        // Under "enable" the speed row keeps its layout defaults.
        if(remoteSettings.getPlaybackSpeedConfig().equals("enable")){
           //do nothing
        }else if(remoteSettings.getPlaybackSpeedConfig().equals("remove")){
            linearLayoutSpeedItems.setVisibility(View.GONE);
            txtTitleSpeed.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }else if(remoteSettings.getPlaybackSpeedConfig().equals("disable")){
            txtTitleSpeed.setTextColor(getResources().getColor(R.color.gray_disable_player));
            speedItem05.setTextColor(getResources().getColor(R.color.gray_disable_player));
            speedItemNormal.setTextColor(getResources().getColor(R.color.gray_disable_player));
            speedItem15.setTextColor(getResources().getColor(R.color.gray_disable_player));
            speedItem2.setTextColor(getResources().getColor(R.color.gray_disable_player));

            playBackSpeedIsDisable=true;
        }else {
            linearLayoutSpeedItems.setVisibility(View.GONE);
            txtTitleSpeed.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }

       //hide the auto play section when both of its switches are hidden
       if((swPlayNextAuto.getVisibility()==View.GONE)&&(swRePlayAuto.getVisibility()==View.GONE)){
           linearLayoutPlanSetting.setVisibility(View.GONE);
           view.setVisibility(View.GONE);
       }

        imageViewPowerOff.setOnClickListener(v -> dialog.dismiss());
        //speed list
        //[0=>half | 1=>normal | 2=>1.5x | 3=>2x]
        if(speed_selected==0){
            speedItem05.setBackgroundResource(R.drawable.shape_speed_selected);
            speedItemNormal.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItem15.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItem2.setBackgroundResource(R.drawable.shape_speed_unselected);
        }else if(speed_selected==1){
            // When speed is disabled, the normal item is not highlighted, so no speed looks
            // selected in the greyed row.
            if(playBackSpeedIsDisable){
                speedItemNormal.setBackgroundResource(R.drawable.shape_speed_unselected);
            }else{
                speedItemNormal.setBackgroundResource(R.drawable.shape_speed_selected);
            }
            speedItem05.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItem15.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItem2.setBackgroundResource(R.drawable.shape_speed_unselected);
        }else if(speed_selected==2){
            speedItem05.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItemNormal.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItem15.setBackgroundResource(R.drawable.shape_speed_selected);
            speedItem2.setBackgroundResource(R.drawable.shape_speed_unselected);
        }else if(speed_selected==3){
            speedItem05.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItemNormal.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItem15.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItem2.setBackgroundResource(R.drawable.shape_speed_selected);
        }

        // Each listener gets all four items so it can move the selected background when tapped.
        speedItem05.setOnClickListener(new PlaybackSpeedHalfClickListener(this, speedItem05, speedItemNormal, speedItem15,speedItem2));

        speedItemNormal.setOnClickListener(new PlaybackSpeedNormalClickListener(this, speedItem05, speedItemNormal, speedItem15, speedItem2));

        speedItem15.setOnClickListener(new ExoAd2Speed15ClickListener(this, speedItem05, speedItemNormal, speedItem15, speedItem2));

        speedItem2.setOnClickListener(new ExoAd2Speed20ClickListener(this, speedItem05, speedItemNormal, speedItem15, speedItem2));

        // The switches start from the stored fields, so reopening the dialog shows the last chosen
        // state.
        if(playFromFirstAuto){
            swRePlayAuto.setChecked(true);
        }else{
            swRePlayAuto.setChecked(false);
        }

        // The third argument tells the shared listener which switch it serves: 0 for replay and 1
        // for next episode. The confirm button uses 2.
        swRePlayAuto.setOnClickListener(new VideoExoAd2SwitchListener(this, swRePlayAuto, 0));
        if(playNextAuto){
            swPlayNextAuto.setChecked(true);
        }else{
            swPlayNextAuto.setChecked(false);
        }
        swPlayNextAuto.setOnClickListener(new VideoExoAd2SwitchListener(this,swPlayNextAuto,1));

        btnConfirm.setOnClickListener(new VideoClickListener(this,swRePlayAuto,swPlayNextAuto,2));

    }

    private void showDialogUnrecognizedException(PlaybackException error) {

        if (!hasLoggedErrorUnrecognized) {
            // A failure while building or sending the report is caught, so the error dialog is
            // still shown.
            try {
                Integer contentId = getCurrentContentId();
                String errorName = error.getErrorCodeName();

                EventUnrecognizedException unrecognizedException = new EventUnrecognizedException("exception_player", errorName, contentId);

                Gson gson = new Gson();
                String jsonEvent = gson.toJson(unrecognizedException);
                // The event carries the player error code name and content id as JSON under a
                // fixed event name.
                AppMetrica.reportEvent("Unrecognized Exception Player", jsonEvent);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The flag is set even when reporting threw, so a failed report is never retried.
            hasLoggedErrorUnrecognized = true;
        }

        dialog = new Dialog(VideoExoAd2Activity.this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_unrecognized_exception);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!VideoExoAd2Activity.this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;

        }

        dialog.setOnDismissListener(dialog -> isShowingTrackSelectionDialog = false);

        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        TextView txtError = dialog.findViewById(R.id.txtErrorPlayer);
        Button btnTryAgain = dialog.findViewById(R.id.btnTrayAgainErrorPlayer);


            txtError.setText(RemoteConfig.getRemoteString(R.string.jw_error_unrecognized_input_format_exception));



        btnTryAgain.setOnClickListener(v -> {

            setPlayerViewVisibility(View.VISIBLE);
            Integer contentIdInteger = getCurrentContentId();
            if(contentIdInteger==null){
                finish();
            }else{

                String contentId = String.valueOf(contentIdInteger);
                String tabFrom = BaseActivity.getTabFrom();
                String contentType = BaseActivity.getContentType();
                String contentFrom = BaseActivity.getCategorizedContentFrom();
                attachVideoTab(contentId, tabFrom,contentFrom,contentType,true);
                dialog.dismiss();

            }

        });

    }
    private void showDisabledQualityDialog(List<Quality> qualities) {
        dialog = new Dialog(VideoExoAd2Activity.this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_quality);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!VideoExoAd2Activity.this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;

        }

        dialog.setOnDismissListener(dialog -> isShowingTrackSelectionDialog = false);

        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerViewQuality);

        ImageView imageViewPowerOff = dialog.findViewById(R.id.imageViewCloseDialog);

        imageViewPowerOff.setOnClickListener(new PlayerControlClickListener(this, 28));

      // The adapter gets the qualities list as passed in. This method does not check whether it is
      // empty.
      qualityAdapter=new QualityAdapter(getApplicationContext(),qualities,this);
      recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(qualityAdapter);
        qualityAdapter.notifyDataSetChanged();


    }
    private void showDownloadedItemMessage(){

       // These two messages are resolved through RemoteConfig before display. The other toasts
       // pass a resource id.
       String message= RemoteConfig.getRemoteString(R.string.player_quality_downloaded_content);
       showToastExoPlayer(message);
    }
    private void showDownloadedItemOnlineStreamMessage(){
        String message= RemoteConfig.getRemoteString(R.string.player_quality_downloaded_content_online_stream);
        showToastExoPlayer(message);
    }
    private void showDisabledQualityMessage(){

       showToastExoPlayer(R.string.player_quality_is_disabled);
    }

    private void showEpisodeDisabledMessage(){

        showToastExoPlayer(R.string.player_episode_is_disabled);
    }

    private void showHttpDataSourceExceptionPlayerDialog() {

        dialog = new Dialog(VideoExoAd2Activity.this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_http_data_source_exception);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!VideoExoAd2Activity.this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;

        }

        dialog.setOnDismissListener(dialog -> isShowingTrackSelectionDialog = false);

        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        TextView txtError=dialog.findViewById(R.id.txtErrorPlayer);
        Button btnTryAgain= dialog.findViewById(R.id.btnTrayAgainErrorPlayer);

        txtError.setText(RemoteConfig.getRemoteString(R.string.jw_error_http_data_source_exception));



        btnTryAgain.setOnClickListener(v -> {
            setPlayerViewVisibility(View.VISIBLE);

            Integer contentIdInteger = getCurrentContentId();
            if(contentIdInteger==null){
                finish();
            }else{

                String contentId = String.valueOf(contentIdInteger);
                String tabFrom = BaseActivity.getTabFrom();
                String contentType = BaseActivity.getContentType();
                String contentFrom = BaseActivity.getCategorizedContentFrom();
                attachVideoTab(contentId, tabFrom,contentFrom,contentType,true);
                dialog.dismiss();

            }

        });


    }
    private void showLanguageDialog(List<Language> languages) {
        dialog = new Dialog(VideoExoAd2Activity.this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_language);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!VideoExoAd2Activity.this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;

        }

        dialog.setOnDismissListener(dialog -> isShowingTrackSelectionDialog = false);

        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerViewLanguage);

        Button btnLanguageConfirm = dialog.findViewById(R.id.btnLanguageConfirm);

        ImageView imageViewPowerOff = dialog.findViewById(R.id.imageViewCloseDialog);

        // Closing goes through a listener rather than a plain dismiss, unlike the quality dialog's
        // close button.
        imageViewPowerOff.setOnClickListener(new DialogCloseClickListener(this,1));

        btnLanguageConfirm.setOnClickListener(new AudioLanguageClickListener(this));

        // The stored audio row index is passed in, so the list opens on the last chosen language.
        languageAdapter=new LanguageAdapter(getApplicationContext(),languages,this,row_index_audio_language);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(languageAdapter);
        languageAdapter.notifyDataSetChanged();


    }

    private void showEpisodePlayer(){
        imageViewEpisode.setVisibility(View.VISIBLE);

    }
    private void showFreePlayer(){
        setting.setVisibility(View.VISIBLE);
        txtQuality.setVisibility(View.VISIBLE);
    }
    private void showJumpOption() {
        frwBtn.setVisibility(View.VISIBLE);
        rewBtn.setVisibility(View.VISIBLE);
    }
    private void showLanguageFreePlayer(){

        imageViewLanguage.setVisibility(View.VISIBLE);
    }

    private void showLockedQualityMessage() {

            showToastExoPlayer(R.string.player_quality_is_locked);

    }
    private void showLockedQualityNotLoggedinMessage(){
        showToastExoPlayer(R.string.player_quality_is_locked_not_loggedin);
    }

    private void showMessageLanguageIsDisabled(){

        showToastExoPlayer(R.string.player_language_is_disabled);
    }
    private void showMessageLanguageIsLocked(){
        // Audio and video content get separate wording for the same condition.
        if(isAudio()){
            showToastExoPlayer(R.string.player_language_is_locked_audio);
        }else{
            showToastExoPlayer(R.string.player_language_is_locked_video);
        }


    }
    private void showMessageLanguageIsLockedNotLoggedIn(){
        if(isAudio()){
            showToastExoPlayer(R.string.player_language_is_locked_not_loggedin_audio);
        }else {
            showToastExoPlayer(R.string.player_language_is_locked_not_loggedin_video);
        }
    }


    private void showMessageLanguageNotExist(){

        if(isAudio()) {

            showToastExoPlayer(R.string.player_language_not_exist_audio);
        }else{
            showToastExoPlayer(R.string.player_language_not_exist_video);
        }
    }
    private void showMessagePlayNextEpisodeDisabled(){

        if(isAudio()) {

            showToastExoPlayer(R.string.player_auto_play_next_episode_is_disabled_audio);
        }else{
            showToastExoPlayer(R.string.player_auto_play_next_episode_is_disabled_video);
        }
    }

    private void showMessageReplayAutoDisabled(){

        showToastExoPlayer(R.string.player_replay_auto_is_disabled);
    }

    private void showMessageSubtitleNotExist(){
        if(isAudio()) {
            showToastExoPlayer(R.string.player_subtitle_not_exist_audio);
        }else{
            showToastExoPlayer(R.string.player_subtitle_not_exist_video);
        }
    }
    private void showMiracastDisabledMessage(){

        showToastExoPlayer(R.string.player_miracast_is_disabled);
    }
    private void showMiracastPlayer(){
        // For a pre-roll item, the cast button follows the settings button, hiding when settings
        // is gone. Otherwise it is always shown.
        if(isPreRollTabMediaItem){
            if(imageViewSettingsPlayer.getVisibility()==View.GONE){
                imageViewMiracast.setVisibility(View.GONE);
            }else{
                imageViewMiracast.setVisibility(View.VISIBLE);
            }
        }else{
            imageViewMiracast.setVisibility(View.VISIBLE);
        }

    }

    private void showMoreInfoAd(){
        // When no deep-link text is stored, the label keeps its layout text and only the panel is
        // shown.
        if(!TAB_DEEPLINK_CONTEXT.equals("")){
            txtMoreInfoTab.setText(TAB_DEEPLINK_CONTEXT);
        }
        constraintLayoutMoreInfoTab.setVisibility(View.VISIBLE);

    }
}
