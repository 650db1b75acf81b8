/*
 * Builds a screen of three tabs, each a grid of tiles. Every tile pairs a label and a drawable
 * with an activity class to open and an optional argument Bundle. onCreate calls the three
 * create*Tab methods in order and hands their views to one MyTabHost. The tool and fun tabs pass
 * larger payloads: the build* methods fill a download set, a wallpaper list and an audio list, and
 * each is put into a Bundle under the key string from AppHelper.getString(R.string.activity_data).
 * Web tiles go through addWebPage, which stores the page address under the key string from
 * AppHelper.getString(R.string.url).
 */
package com.jalletia.qjll;

import android.os.Bundle;
import android.view.View;

import com.hj.qjll.zs.R;
import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.activity.ThemeHelper;
import com.jalletia.game_about.QAndAListLoaderActivity;
import com.jalletia.qjll.game_data.AchieveTypeActivity;
import com.jalletia.qjll.game_data.DPSLMCharpterActivity;
import com.jalletia.qjll.game_data.FuBenTypeActivity;
import com.jalletia.qjll.game_data.JJCListActivity;
import com.jalletia.qjll.game_data.MRYTListLoaderActivity;
import com.jalletia.qjll.game_data.PXSListActivity;
import com.jalletia.qjll.game_data.QAndAActivity;
import com.jalletia.qjll.game_data.SkillTypeActivity;
import com.jalletia.qjll.game_data.StageCharpterActivity;
import com.jalletia.qjll.game_data.SuitTypeActivity;
import com.jalletia.util.AppDownloadList;
import com.jalletia.util.AppDownloadList.AppDownloadData.SourceType;
import com.jalletia.util.AppDownloadListActivity;
import com.jalletia.util.AppHelper;
import com.jalletia.util.BookListActivity;
import com.jalletia.util.MyAudioListActivity;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.MyWebViewActivity;
import com.jalletia.util.StorageUtil;
import com.jalletia.util.SudokuView;
import com.jalletia.util.WallpaperGridActivity;
import com.jalletia.util.WallpaperList;

import java.io.File;

public class GameDataTypeActivity extends MyMainSubActvity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs first, and finishContentSetup is called only after setContentView
		// has installed the tab host.
		super.onCreate(savedInstanceState);

		// Tabs are added as guide, tools, fun, and their grids are built right here, so every grid
		// and its bundles exist before setContentView runs.
		MyTabHost.TabBuilder tabIniter = new MyTabHost.TabBuilder();
		tabIniter.addListTab(false, "通关指南", createGuideTab(), null);
		tabIniter.addListTab(false, "百宝箱", createToolTab(), null);
		tabIniter.addListTab(false, "周边娱乐", createFunTab(), null);
		MyTabHost tabHost = new MyTabHost(this);
		tabHost.init(tabIniter, 0);
		setContentView(tabHost);
		finishContentSetup(true);
	}

	/**
	 * Builds the guide grid of eight tiles, added in the order listed; each tile carries its
	 * target class and either a Bundle or null.
	 */
	View createGuideTab() {
		ThemeHelper.TileList tiler = new ThemeHelper.TileList();
		tiler.add("S通关",
				R.drawable.tongguan, StageCharpterActivity.class, null);
		// createBundle gets the title and a second string that is passed through exactly as
		// written.
		tiler.add("竞技场", R.drawable.jjc, JJCListActivity.class,
				JJCListActivity.createBundle("竞技场", "JJC"));
		tiler.add("联盟委托", R.drawable.dpslm, DPSLMCharpterActivity.class,
				DPSLMCharpterActivity.createTypeArguments("联盟委托", "搭配师联盟"));
		// This tile opens the same activity as 联盟委托. Only the two strings passed to createTypeArguments
		// tell the two tiles apart.
		tiler.add("回忆梦境", R.drawable.guankadiaoluo,
				DPSLMCharpterActivity.class,
				DPSLMCharpterActivity.createTypeArguments("回忆梦境", "回忆梦境"));
		tiler.add("活动", R.drawable.jingjichang,
				FuBenTypeActivity.class, null);
		// The Bundle from createArgs gets one extra entry, the page url under the key from
		// AppHelper.getString(R.string.url), so PXSListActivity has to read it back with that same
		// key.
		Bundle bundle_pxs = PXSListActivity.createArgs("评选赛");
		bundle_pxs.putString(AppHelper.getString(R.string.url),
				"http://www.gamedog.cn/qjnn/pingxuan.html");
		tiler.add("评选赛", R.drawable.taozhuangchengjiu,
				PXSListActivity.class, bundle_pxs);
		// The args come from QAndAListLoaderActivity.createArgs but the tile opens
		// MRYTListLoaderActivity. The two classes must agree on the Bundle layout.
		tiler.add("微信每日一题", R.drawable.tongguan,
				MRYTListLoaderActivity.class,
				QAndAListLoaderActivity.createArgs("微信每日一题",
						"http://www.9669.com/qijinuannuan/10836.html"));
		tiler.add("通关技巧", R.drawable.jjc,
				FuBenTypeActivity.class, null);

		// Each tab builds its own TileGrid from a fresh TileList, and all three tabs pass the same
		// argument 2 to setTiles.
		SudokuView.TileGrid grid = new SudokuView.TileGrid(this);
		grid.setTiles(tiler, 2);
		return grid;
	}

	// Adds a tile that opens the given url in a web page
	void addWebPage(ThemeHelper.TileList tiler, int picRid,
			String name, String url) {
		// Starts from the standard page arguments for the title, then adds the url under the same
		// key the 评选赛 tile uses, so MyWebViewActivity reads one key for every web tile.
		Bundle args = MyPageActivity.createArgs(name);
		args.putString(AppHelper.getString(R.string.url), url);
		tiler.add(name, picRid, MyWebViewActivity.class, args);
	}

	/**
	 * Builds the tool grid from eight web-page tiles, four tiles that open local activities with
	 * no Bundle, and one optional download tile. With downloads enabled the grid holds 13 tiles,
	 * and with them disabled it holds 12.
	 */
	View createToolTab() {
		ThemeHelper.TileList tiler = new ThemeHelper.TileList();
		addWebPage(tiler,
				R.drawable.dpslm,
				"服装材料查询",
				"http://guides.example/nikkiup2u3/html/2-TuZhi/ZHCX.html#top");
		addWebPage(tiler, R.drawable.jjc, "极值计算器",
				"http://gametools.joyme.com/qjnn/maximum.php?plg_nld=1&plg_uin=1&plg_auth=1&plg_nld=1&plg_usr=1&plg_vkey=1&plg_dev=1@&url_type=39&object_type=webpage&pos=1");
		addWebPage(tiler,
				R.drawable.taozhuangchengjiu,
				"顶配分析器",
				"http://choice-tools.example/nikkis_choice/top.html");
		addWebPage(tiler, R.drawable.tongguan,
				"材料需求查询",
				"http://guides.example/nikkiup2u3/html/2-TuZhi/ZHCX.html");
		addWebPage(tiler, R.drawable.jineng,
				"梦幻大使查询器",
				"http://nikki-tools.example/nikkiup2u3/biguse.html");
		addWebPage(tiler,
				R.drawable.youxixiazai,
				"攒钻计算",
				"http://guides.example/nikkiup2u3/html/7-ZaShi/GongJu/ZuanShiJiSuan.html");
		addWebPage(
				tiler,
				R.drawable.dpslm,
				"体力回复计时",
				"http://guides.example/nikkiup2u3/html/7-ZaShi/GongJu/TiLiJiShi.html");
		addWebPage(tiler, R.drawable.jjc,
				"每日获取体力计算",
				"http://guides.example/nikkiup2u3/html/7-ZaShi/GongJu/TiLiMeiRi.html");
		tiler.add("成就查询", R.drawable.taozhuangchengjiu,
				AchieveTypeActivity.class, null);
		tiler.add("套装鉴赏",
				R.drawable.tongguan, SuitTypeActivity.class, null);
		tiler.add("大陆知识答题器",
				R.drawable.jineng, QAndAActivity.class, null);
		tiler.add("技能专题",
				R.drawable.youxixiazai, SkillTypeActivity.class, null);

		// The download tile and its data are built only when DownloadSet.isEnabled() returns true.
		// Otherwise buildAppDownloadData is never called and the tab has one tile fewer.
		if (AppDownloadList.DownloadSet.isEnabled()) {
			Bundle args = AppDownloadListActivity.createArgs("游戏下载");
			// putSerializable takes only Serializable values, so DownloadSet must stay
			// Serializable for this line to compile. The same holds for the audio and wallpaper
			// payloads in the fun tab.
			args.putSerializable(
					AppHelper.getString(R.string.activity_data),
					buildAppDownloadData());
			tiler.add("游戏下载", R.drawable.dpslm,
					AppDownloadListActivity.class, args);
		}

		SudokuView.TileGrid grid = new SudokuView.TileGrid(this);
		grid.setTiles(tiler, 2);
		return grid;
	}

	/**
	 * Builds the fun grid of three tiles. The audio and wallpaper tiles each carry their list
	 * under the activity_data key, while the last tile opens BookListActivity with no Bundle.
	 */
	View createFunTab() {
		ThemeHelper.TileList tiler = new ThemeHelper.TileList();
		Bundle bundle_audio = MyPageActivity.createArgs("原音铃声");
		bundle_audio.putSerializable(AppHelper.getString(R.string.activity_data),
				buildAudioData());
		tiler.add("原音铃声", R.drawable.erji,
				MyAudioListActivity.class, bundle_audio);

		Bundle bundle_wallpaper = MyPageActivity.createArgs("壁纸");
		bundle_wallpaper.putSerializable(AppHelper.getString(R.string.activity_data),
				buildWallpaperData());
		tiler.add("壁纸", R.drawable.jineng,
				WallpaperGridActivity.class, bundle_wallpaper);
		
		tiler.add("同人",
				R.drawable.jjc, BookListActivity.class, null);

		SudokuView.TileGrid grid = new SudokuView.TileGrid(this);
		grid.setTiles(tiler, 2);
		return grid;
	}

	/**
	 * Returns a download set with a fixed title and four store entries, each made of a SourceType
	 * tag plus that store's page address. Adding a store takes one more addSource call with its
	 * own SourceType value.
	 */
	AppDownloadList.DownloadSet buildAppDownloadData() {
		AppDownloadList.DownloadSet list = new AppDownloadList.DownloadSet(
				"奇迹暖暖");
		list.addSource(SourceType.YINGYONGBAO,
				"http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.tmgp.qjnn");
		list.addSource(SourceType.BAIDU,
				"http://shouji.baidu.com/game/item?docid=7896161&from=as&f=search_app_%E5%A5%87%E8%BF%B9%E6%9A%96%E6%9A%96");
		list.addSource(SourceType.QH360,
				"http://zhushou.360.cn/detail/index/soft_id/2767044?recrefer=SE_D_%E5%A5%87%E8%BF%B9%E6%9A%96%E6%9A%96#next");
		list.addSource(SourceType.XIAOMI,
				"http://app.mi.com/detail/94149?ref=search");
		return list;
	}

	WallpaperList.Data buildWallpaperData() {
		// The folder path is the app directory plus File.separator plus 壁纸. Because getAppDir
		// receives this activity, the method has to run while the activity exists, which it does
		// when onCreate calls createFunTab.
		WallpaperList.Data wallpapers = new WallpaperList.Data(StorageUtil
				.getAppDir(this) + File.separator + "壁纸");
		// Each add call takes two image addresses for one wallpaper. There are 23 such pairs, and
		// a new wallpaper needs both addresses.
		wallpapers.add("http://img3.imgtn.bdimg.com/it/u=2019496253,305684038&fm=21&gp=0.jpg",
				"http://img4.duitang.com/uploads/item/201409/04/20140904120003_euWTc.thumb.700_0.jpeg");
		wallpapers.add("http://img3.imgtn.bdimg.com/it/u=2913785862,694564203&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201409/04/20140904160003_aZKdZ.thumb.700_0.jpeg");
		wallpapers.add("http://img5.imgtn.bdimg.com/it/u=1936111987,2451198968&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201409/30/20140930132308_4a3kM.thumb.700_0.jpeg");
		wallpapers.add("http://img1.imgtn.bdimg.com/it/u=2162514585,3758686544&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201411/01/20141101215534_MPx3r.jpeg");
		wallpapers.add("http://img4.imgtn.bdimg.com/it/u=4210383692,939478638&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201409/04/20140904155859_UvFMf.thumb.700_0.jpeg");
		wallpapers.add("http://img0.imgtn.bdimg.com/it/u=2775193439,1528737479&fm=21&gp=0.jpg",
				"http://cdn.duitang.com/uploads/item/201409/04/20140904120654_xhNnL.thumb.700_0.jpeg");
		wallpapers.add("http://img5.imgtn.bdimg.com/it/u=472242623,1419501294&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201409/04/20140904155615_mWrGR.thumb.700_0.jpeg");
		wallpapers.add("http://img3.imgtn.bdimg.com/it/u=3133375354,2143354545&fm=21&gp=0.jpg",
				"http://img4.duitang.com/uploads/item/201409/04/20140904115925_KmUfQ.thumb.700_0.jpeg");
		wallpapers.add("http://img0.imgtn.bdimg.com/it/u=4250883859,3285050889&fm=21&gp=0.jpg",
				"http://img4.duitang.com/uploads/item/201409/04/20140904115651_EjXCU.thumb.700_0.jpeg");
		wallpapers.add("http://img5.imgtn.bdimg.com/it/u=2423913337,999404056&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201409/04/20140904155840_dAiMU.jpeg");
		wallpapers.add("http://img4.imgtn.bdimg.com/it/u=4189822807,977490481&fm=21&gp=0.jpg",
				"http://img4.duitang.com/uploads/item/201407/21/20140721205454_kRrvy.thumb.700_0.jpeg");
		wallpapers.add("http://img3.imgtn.bdimg.com/it/u=2522938855,29340848&fm=11&gp=0.jpg",
				"http://img4.duitang.com/uploads/item/201507/05/20150705200230_STjYK.jpeg");
		wallpapers.add("http://img2.imgtn.bdimg.com/it/u=3305077742,4200162982&fm=21&gp=0.jpg",
				"http://www.9669.com/uploadfile/2015/0513/20150513050645497.jpg");
		wallpapers.add("http://img5.imgtn.bdimg.com/it/u=2261950511,2708962444&fm=11&gp=0.jpg",
				"http://imgsrc.baidu.com/forum/w=580/sign=1595e32c8144ebf86d716437e9f8d736/fd4db3540923dd5428bb7d47d709b3de9d8248b0.jpg");
		wallpapers.add("http://img5.imgtn.bdimg.com/it/u=2653464003,1399745306&fm=21&gp=0.jpg",
				"http://img4.duitang.com/uploads/item/201409/04/20140904160131_NEMJC.thumb.700_0.jpeg");
		wallpapers.add("http://img1.imgtn.bdimg.com/it/u=3170155352,1421577945&fm=11&gp=0.jpg",
				"http://img4.duitang.com/uploads/item/201501/03/20150103192626_UZhGQ.jpeg");
		wallpapers.add("http://img3.imgtn.bdimg.com/it/u=3729764950,3351490581&fm=21&gp=0.jpg",
				"http://cdn.duitang.com/uploads/item/201411/01/20141101215955_yQhRT.thumb.700_0.jpeg");
		wallpapers.add("http://img2.imgtn.bdimg.com/it/u=357298799,1866404889&fm=21&gp=0.jpg",
				"http://img4q.duitang.com/uploads/item/201506/12/20150612002743_ZfJX8.jpeg");
		wallpapers.add("http://img5.imgtn.bdimg.com/it/u=165562156,3181073257&fm=21&gp=0.jpg",
				"http://cdn.play.cn/f/cms/u/cms/www/201503/19173154zb6a.png");
		wallpapers.add("http://img0.imgtn.bdimg.com/it/u=1665681431,888192943&fm=21&gp=0.jpg",
				"http://cdn.play.cn/f/cms/u/cms/www/201503/19175018dfp2.png");
		wallpapers.add("http://img3.imgtn.bdimg.com/it/u=1488575677,3140906532&fm=21&gp=0.jpg",
				"http://img5.duitang.com/uploads/item/201411/01/20141101220230_wVUHQ.thumb.700_0.jpeg");
		wallpapers.add("http://img0.imgtn.bdimg.com/it/u=3079585725,2301328297&fm=11&gp=0.jpg",
				"http://cdn.duitang.com/uploads/item/201501/03/20150103192333_vLxyx.jpeg");
		wallpapers.add("http://img3.imgtn.bdimg.com/it/u=2157416295,1476434196&fm=11&gp=0.jpg",
				"http://cdn.duitang.com/uploads/item/201503/15/20150315174150_Xfk3R.thumb.700_0.jpeg");
		return wallpapers;
	}

	/**
	 * Builds six tracks whose folder is 音乐 under the app directory. The add calls are chained,
	 * each taking a display name and then an audio address.
	 */
	MyAudioListActivity.AudioList buildAudioData() {
		MyAudioListActivity.AudioList audios = new MyAudioListActivity.AudioList(StorageUtil
				.getAppDir(this) + File.separator + "音乐");
		audios.add("长街醉月楼",
				"http://audio.xmcdn.com/group8/M01/68/0A/wKgDYFXj8iLg0_DOABNimLt7UtE318.m4a")
				.add("compact",
						"http://audio.xmcdn.com/group7/M01/68/4D/wKgDX1Xj7gCx_d5_AAODTJjcYDQ536.m4a")
				.add("bgm_1",
						"http://audio.xmcdn.com/group14/M06/67/E5/wKgDY1Xj8gWwHp1wAAUXC_PKn4Q273.m4a")
				.add("bgm_2",
						"http://audio.xmcdn.com/group16/M0B/68/08/wKgDalXj8Tujf5OCAA9Sio2ZjCo917.m4a")
				.add("bgm_3",
						"http://audio.xmcdn.com/group13/M0A/68/32/wKgDXVXj8WrTvXp4AAfWyRxo22c973.m4a")
				.add("bgm_4",
						"http://audio.xmcdn.com/group7/M09/68/4E/wKgDX1Xj8bOCOZBrAA-zVZS9u8s973.m4a");
		return audios;
	}

}
