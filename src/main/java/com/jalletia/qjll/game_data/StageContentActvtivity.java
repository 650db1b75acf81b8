/*
 * Shows the local guide content for one stage, looked up by title and type in local_topic.
 * onCreate collects the matching topic ids through StageContentIdCollector. Exactly one id gives a
 * single StageContentView; any other count gives one numbered tab per id, each with a
 * StageContentTabListener for that id. Both paths attach a share payload built from the type and
 * the stage name. StageContentView loads a topic row through TopicContentLoader and reformats
 * content that starts with the guide site prefix.
 */
package com.jalletia.qjll.game_data;

import android.content.Context;
import android.os.Bundle;

import com.hj.qjll.zs.R;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.ChatShare;
import com.jalletia.topic.TopicDetailView;
import com.jalletia.topic.TopicResult;
import com.jalletia.util.AppHelper;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

public class StageContentActvtivity extends MyPageActivity {

    /**
     * Extra key for an optional second type; startStageWithType writes it and onCreate reads it.
     */
    public final static String EXTRA_TYPE2 = "type2";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String type = getIntent().getStringExtra(AppHelper.getString(R.string.type));
        String type2 = getIntent().getStringExtra(EXTRA_TYPE2);
        String stageName = getIntent().getStringExtra(AppHelper.getString(R.string.page_title));
        // With type2 empty the parentheses hold only the first type test; with type A and type2 B
        // they hold type = quote(A) or type = quote(B).
        String selection = String.format("select id from local_topic where title = %s and (type = %s %s)",
                MyDBManager.quote(stageName),
                MyDBManager.quote(type),
                StringUtil.isEmpty(type2) ? "":"or type = " + MyDBManager.quote(type2));
        ArrayList<Integer> idlist = new ArrayList<Integer>();
        MyDBManager.query(selection, new StageContentIdCollector(this,idlist));
        // The share key joins the type and the stage name with an underscore, so type X and stage
        // Y give X_Y.
        ChatShare.ChatShareInfo shareInfo = new ChatShare.ChatShareInfo(stageName,String.format("%s_%s",type,stageName));
        // Zero ids also take the tab branch, which yields a tab host with no tabs.
        if(idlist.size() == 1){
            StageContentView view = new StageContentView(this);
            view.loadTopic(String.valueOf(idlist.get(0)));
            setShareableContent(view,shareInfo);
        }
        else{
            // one tab per matching topic
            MyTabHost.TabBuilder tabs = new MyTabHost.TabBuilder();
            int i = 0;
            for(Integer id : idlist){
                // Incremented before use, so the tab labels count from 1.
                i++;
                StageContentView view = new StageContentView(this);
                tabs.addListTab(false,"方案" + i,view,new StageContentTabListener(this,id));
            }
            MyTabHost tabHost = new MyTabHost(this);
            tabHost.init(tabs, 0);
            setShareableContent(tabHost, shareInfo);
        }
    }

    public static void startStage(Context context, String type, String stageName){
        // Delegates with no second type.
        startStageWithType(context, type, null, stageName);
    }
    public static void startStageWithType(Context context, String type, String type2, String stageName){
        Bundle bundle = createArgs(stageName);
        bundle.putString(AppHelper.getString(R.string.type), type);
        bundle.putString(EXTRA_TYPE2,type2);
        AppHelper.startActivity(context, StageContentActvtivity.class,bundle);
    }

    public static class StageContentView extends TopicDetailView{
        public StageContentView(Context context) {
            super(context);
        }

        @Override
        public TopicResult.TopicContent parseContent(String aid, int page) throws Exception{
            TopicResult.TopicContent tc = new TopicResult.TopicContent();
            // aid is formatted into the SQL without quoting; onCreate passes String.valueOf of an
            // Integer id, so it is a plain number.
            MyDBManager.query(String.format("select * from local_topic where id = %s",aid),new TopicContentLoader(this,tc));
            // Only content that starts with the guide site prefix is rewritten; other content is
            // returned as loaded.
            if(tc.content.startsWith("http://aojiaogongluezu.github.io/")){
                tc.content = formatContent(tc.content);
            }
            return tc;
        }
        // Strips the page's navigation elements and restyles it for display
        public String formatContent(String html){
            HtmlParser hp = new HtmlParser(html);
            Document doc = hp.parse();
            // Removes the jump spans, any table that contains them and the title1 paragraphs from
            // the body before serializing.
            doc.select("body").first()
                    .select("span.jump, table:has(tr:has(td:has(span.jump))), p.title1").remove();
            // A fixed attribution paragraph is placed ahead of the serialized document.
            String pre = "<p style=\"color:#663300\">本文转自：奇迹暖暖傲娇攻略组</p>";
            // The replacements run in order on the serialized HTML: two class attributes become
            // inline colours, doubled line breaks are dropped, and every opening table tag gains a
            // border and zero cell spacing.
            return pre + doc.html().replace("class=\"title3\"", "style=\"color:#ff0000\"")
                    .replace("class=\"top\"","style=\"color:#0000ff\"")
                    .replace("<br><br>","")
                    .replace("<table ","<table border=\"1px\" cellspacing=\"0px\"");
        }
    }
}
