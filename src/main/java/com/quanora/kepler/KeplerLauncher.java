/*
 * Entry point that prepares and opens dynamically delivered loan modules. iloan, oloan and
 * subPlugin each build a Launcher subclass, and calling launcher() on it runs one chained task.
 * That task shows a progress dialog on the UI thread, loads remote config into ConfigJsonManager,
 * downloads what handle() finds missing or outdated, then verifies and installs the plugins. Back
 * on the UI thread it closes the dialog and either calls enterPlugin() or shows an error toast.
 * Subclasses supply the plugin and resource lists and decide how entry happens; SubPluginLauncher
 * reports through Callback instead of a KeplerCallback.
 */
package com.quanora.kepler;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.quanora.kepler.api.KeplerCallback;
import com.quanora.kepler.config.ConfigJsonManager;
import com.quanora.kepler.download.Modules;
import com.quanora.kepler.download.ModulesManager;
import com.quanora.kepler.exception.KeplerModuleException;
import com.quanora.kepler.internal.CommonJSONParser;
import com.quanora.kepler.internal.Lists;
import com.quanora.kepler.internal.ModuleValidate;
import com.quanora.kepler.manager.KeplerCallbackMgr;
import com.quanora.kepler.manager.KeplerConfigMgr;
import com.quanora.kepler.plugin.APPluginProxyActivity;
import com.quanora.kepler.plugin.APPluginUtils;
import com.quanora.kepler.task.Continuation;
import com.quanora.kepler.task.Task;
import com.quanora.kepler.ui.KeplerDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class KeplerLauncher {

	private static final String TAG = KeplerLauncher.class.getSimpleName();

	private static final String[] COMMON_PLUGIN = {"commonplugin"};
	private static final String EXTRA_MID = "mid";
	
	/**
	 * Kepler模块的枚举
	 */
	public static enum ModulesName {
		/**
		 * toModulesName returns the lowercase key, which moduleName() in each launcher hands out.
		 */
		ILoan("iloan"), OLoan("oloan"),;

		private final String name;

		private ModulesName(String name) {
			this.name = name;
		}

		public String toModulesName() {
			return this.name;
		}

	}

	/**
	 * 初始化Iloan模块
	 *
	 * @param activity
	 *            页面上下文
	 * @param callback
	 *			  回调消息接收处理
	 * @param jsonStr
	 *            业务初始参数，格式为json字串
	 *
	 * @return IloanLauncher
	 */
	public static IloanLauncher iloan(Activity activity, KeplerCallback callback, String jsonStr) {
		// Only builds the launcher; nothing is shown or downloaded until launcher() is called on
		// the result.
		return new IloanLauncher(activity, callback, jsonStr);
	}

	/**
	 * 初始化Oloan模块
	 */
	public static OloanLauncher oloan(Activity activity, KeplerCallback callback, String jsonStr) {
		return new OloanLauncher(activity, callback, jsonStr);
	}

	/**
	 * 子插件初始化，加载子插件
	 *
	 * @param activity                当前Activity
	 * @param subPluralConfigFileUrl  子模块的config文件URL
	 * @param callback                子插件加载完成后，进入页面回调
	 */
	public static SubPluginLauncher subPlugin(Activity activity, String subPluralConfigFileUrl, Callback callback) {
		// The config URL's last path segment, without its extension, later selects the config
		// entry in SubPluginLauncher.handle().
		return new SubPluginLauncher(activity, subPluralConfigFileUrl, callback);
	}

	/**
	 * Holds the shared launch pipeline; subclasses choose which configs and resources are fetched
	 * and what happens on success.
	 */
	private static abstract class Launcher {
		
		/**
		 * Registered with KeplerCallbackMgr in enterPlugin; optionJsonStr is forwarded to the
		 * plugin as the "data" extra.
		 */
		KeplerCallback keplerCallback;
		String optionJsonStr;
		Activity activity;

		public Launcher(Activity activity) {
			// Used by SubPluginLauncher, which has no KeplerCallback and no option JSON.
			this(activity, null, "");
		}

		public Launcher(Activity activity, KeplerCallback keplerCallback, String optionJsonStr) {
			this.activity = activity;
			this.keplerCallback = keplerCallback;
			this.optionJsonStr = optionJsonStr;
		}

		protected abstract String[] getPlugins();

		protected abstract String[] getResources();

		protected abstract String config();

		protected abstract String moduleName();

		protected abstract Activity getActivity();

		protected abstract void enterPlugin();

		/**
		 * 最终调用该方法，启动模块的配置获取，下载，安装，拉起
		 */
		public void launcher() {
			// The dialog is shown on the UI thread before any background work starts. The last
			// step runs on the UI thread again, always closes the dialog, and then branches on
			// whether the chain faulted.
			Task.call(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					KeplerDialog.showProcessDialog(activity);
					return null;
				}
			}, Task.UI_THREAD_EXECUTOR).onSuccess(new Continuation<Void, Void>() {
				@Override
				public Void then(Task<Void> task) throws Exception {
					configResoureces();
					return null;
				}
			}, Task.BACKGROUND_EXECUTOR).onSuccess(new Continuation<Void, List<Modules>>() {
				@Override
				public List<Modules> then(Task<Void> task) throws Exception {
					return handle();
				}
			}, Task.BACKGROUND_EXECUTOR).onSuccess(new Continuation<List<Modules>, Void>() {
				@Override
				public Void then(Task<List<Modules>> task) throws Exception {
					List<Modules> modules = task.getResult();
					installPlugin(modules);
					return null;
				}
			}, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Void, Void>() {
				@Override
				public Void then(Task<Void> task) throws Exception {
					KeplerDialog.closeProcessDialog();
					// A fault in any earlier step ends here as a toast (or Callback.onFailure);
					// only a clean run opens the plugin.
					if (task.isFaulted()) {
						showTaskFaultedTips(task.getError());
					} else if (task.isCompleted()) {
						enterPlugin();
					}
					return null;
				}
			}, Task.UI_THREAD_EXECUTOR);
		}

		/**
		 * Fetches the dynamic config map from the API root and stores it, then caches the channel
		 * config. The remote encryption switch is initialised last, from ConfigJsonManager's
		 * value.
		 */
		protected void configResoureces() throws JSONException {
			Map<String, JSONObject> configResources = ConfigJsonManager.getInstance().getDynamicConfigJSONArray(activity,
					KeplerConfigMgr.getInstance().getApiRootUrl());
			ConfigJsonManager.getInstance().setConfigResources(configResources);

			String channel = ConfigJsonManager.getInstance().interceptAndCacheChannelConfigStream(activity);
			ConfigJsonManager.getInstance().setConfigChannel(channel);

			KeplerConfigMgr.getInstance().initEncryptRemoteSwitch(ConfigJsonManager.getInstance().getSSEncryConfig());
		}

		/**
		 * Collects download tasks for the common plugin, each outdated resource and each plugin,
		 * waits for all of them, and returns only the plugin modules. installPlugin then verifies
		 * and installs that list.
		 */
		protected List<Modules> handle() throws Exception {
			List<Modules> modules = Lists.newArrayList();
			List<Task<Modules>> pluginTasks = Lists.newArrayList();

			final String[] plugins = getPlugins();
			final String[] resources = getResources();

			// 处理通用插件安装
			JSONObject commonPluginJson = ConfigJsonManager.getInstance().getConfigJSONObject("common");
			Modules commonPluginModules = new Modules(commonPluginJson);
			// A download task is added only when isE returns true for the module.
			if (ModulesManager.getInstance().isE(commonPluginModules)) {
				Task<Modules> commonPluginTask = KeplerLauncherHelper.createPluginTask(commonPluginModules);
				pluginTasks.add(commonPluginTask);
			}

			for (String plugin : resources) {
				JSONObject json = ConfigJsonManager.getInstance().getResourceConfigJSONObject(plugin);
				String env = json.optString("env");
				// In the production environment, any resource whose config env is not "PRODUCTION"
				// aborts the whole launch.
				if (KeplerConfigMgr.getInstance().isPrdEnv() && !env.equalsIgnoreCase("PRODUCTION")) {
					//出现环境异常，对PRD环境进行校验
					throw new KeplerModuleException("\u73af\u5883\u5f02\u5e38");
				}
				JSONObject dataJson = json.optJSONObject("data");
				CommonJSONParser propertyParser = new CommonJSONParser();
				Map<String, JSONObject> versionJsonObject = propertyParser.parseJson2Map(dataJson);
				// The version map must contain the "0000" entry; without it the launch fails.
				if (!versionJsonObject.containsKey("0000")) {
					//出现异常，版本列表中必须要存在全量包
					throw new KeplerModuleException("\u6a21\u5757\u914d\u7f6e\u5f02\u5e38");
				}
				Modules moduleInfo = ModulesManager.getInstance().load(plugin);
				// With no locally saved module, the local version starts as "0000".
				String oldV = "0000";
				if (moduleInfo != null) {
					oldV = moduleInfo.getLastVersion();
				}
				// latestV is the last version recorded by the "0000" entry. moduleInfo is the
				// entry keyed by the local version, falling back to "0000". Example: with local
				// "0003" and latest "0005", 3 < 5, so the "0003" entry is downloaded; with local
				// "0005", nothing is downloaded.
				String latestV = getLatestVer(versionJsonObject);
				moduleInfo = getModuleByVersion(oldV, versionJsonObject);
				//下载,判断当前是否需要下载,比较latestVersion与当前Version的差异性
				//由配置信息的version对比来更新到最新的版本
				if (Long.parseLong(oldV) < Long.parseLong(latestV)) {
					if (moduleInfo == null) {
						//出现异常，版本列表中必须要存在全量包,手机本地的最新版本号在版本进化链上找不到则认为是异常
						throw new KeplerModuleException("\u6a21\u5757\u914d\u7f6e\u5f02\u5e38");
					}
					Task<Modules> htmlTask = KeplerLauncherHelper.createHtmlTask(moduleInfo);
					pluginTasks.add(htmlTask);
				}
			}

			//处理子插件
			for (String config : plugins) {
				JSONObject json = ConfigJsonManager.getInstance().getConfigJSONObject(config);
				Modules pluginModules = new Modules(json);
				if (ModulesManager.getInstance().isE(pluginModules)) {
					Task<Modules> pluginTask = KeplerLauncherHelper.createPluginTask(pluginModules);
					pluginTasks.add(pluginTask);
				}
				// Every plugin is returned for installation, whether or not it needed a download.
				modules.add(pluginModules);
			}

			// Blocks this background thread until all downloads finish. Rethrowing a download
			// error makes this step fail, and the final step reports it.
			Task<Void> allTask = Task.whenAll(pluginTasks);
			allTask.waitForCompletion();
			if (allTask.isFaulted()) {
				throw allTask.getError();
			}
			return modules;
		}

		private String getLatestVer(Map<String, JSONObject> versionJsonObject) {
			Modules latestModules = this.getModuleByVersion("0000", versionJsonObject);

			return latestModules != null ? latestModules.getLastVersion() : "";
		}

		/**
		 * Returns null only when an argument is null; an unknown version falls back to the "0000"
		 * entry.
		 */
		private Modules getModuleByVersion(String version, Map<String, JSONObject> versions) {

			Modules modules = null;

			if (versions == null || version == null) {
				return modules;
			}
			JSONObject v = versions.get(version);
			if (v == null) {
				v = versions.get("0000");
			}
			modules = new Modules(v);

			return modules;
		}
		
		/**
		 * The common plugin is checked first, so no module is installed next to an invalid one.
		 * Each module is checked against its configured MD5 before it is installed with
		 * "commonplugin" as its dependency. On any mismatch the stored copy is cleared and a
		 * KeplerModuleException is thrown, which stops the loop.
		 */
		protected void installPlugin(List<Modules> list) {

			// 校验通用插件
			if(!ModuleValidate.validateCommonPlugin(getActivity(),"commonplugin") ){
				ModulesManager.getInstance().clear(activity, "commonplugin");
				throw new KeplerModuleException("\u63d2\u4ef6\u6821\u9a8c\u5931\u8d25");
			}

			for (Modules modules : list) {

				// 插件校验
				if (!ModuleValidate.validateModuleMd5(getActivity(), modules.getModulesName(), modules.getMd5())) {
					ModulesManager.getInstance().clear(activity, modules.getModulesName());
					throw new KeplerModuleException("\u63d2\u4ef6\u6821\u9a8c\u5931\u8d25");
				}

				APPluginUtils.installPlugins(getActivity(), modules.getModulesName(), new String[]{"commonplugin"});
			}
		}
		
		protected void showTaskFaultedTips(Exception e) {
			// KeplerModuleException or a null error keeps this default text; any other exception
			// type switches to the second text.
			String error = "\u521d\u59cb\u5316\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5";
			if (e != null) {
				e.printStackTrace();
				if(!(e instanceof KeplerModuleException)){
					error = "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5";
				}
			}
			VdsAgent.showToast(Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT));
		}
		
	}
	
	/**
	 * Opens ILoanLauncherActivity in "iloanplugin" through the plugin proxy; key 1 is used for the
	 * callback registration, the "action" extra and the request code.
	 */
	public static class IloanLauncher extends Launcher {

		public IloanLauncher(Activity activity, KeplerCallback keplerCallback, String optionJsonStr) {
			super(activity, keplerCallback, optionJsonStr);
		}

		protected Activity getActivity() {
			return this.activity;
		}

		@Override
		protected String[] getPlugins() {
			return ConfigJsonManager.ILOAN_PLUGINS;
		}

		@Override
		protected String[] getResources() {
			return ConfigJsonManager.ILOAN_RESOURCES;
		}

		@Override
		protected String config() {
			return ConfigJsonManager.getInstance().getConfigJsonUrl();
		}

		@Override
		protected String moduleName() {
			return ModulesName.ILoan.toModulesName();
		}

		@Override
		protected void enterPlugin() {
			KeplerCallbackMgr.getInstance().registerCallback(1, keplerCallback);

			Intent intent = new Intent(getActivity(), APPluginProxyActivity.class);
			intent.putExtra("PARAM_PLUGIN_INTERNAL_ACTIVITIES_ONLY", true);
			intent.putExtra("action", 1);
			intent.putExtra("data", optionJsonStr);
			APPluginProxyActivity.openActivityForResult(getActivity(), new String[]{"commonplugin"}, "iloanplugin", "",
					"com.quanora.plugin.iloan.api.ILoanLauncherActivity", intent, 1);

		}
		
	}

	/**
	 * Same flow as IloanLauncher, using key 2 and OloanLaucherActivity in "oloanplugin".
	 */
	public static class OloanLauncher extends Launcher{

		public OloanLauncher(Activity activity, KeplerCallback keplerCallback, String optionJsonStr) {
			super(activity, keplerCallback, optionJsonStr);
		}

		@Override
		protected String[] getPlugins() {
			return ConfigJsonManager.OLOAN_PLUGINS;
		}

		@Override
		protected String[] getResources() {
			return ConfigJsonManager.OLOAN_RESOURCES;
		}

		@Override
		protected String config() {
			return ConfigJsonManager.getInstance().getConfigJsonUrl();
		}

		@Override
		protected String moduleName() {
			return ModulesName.OLoan.toModulesName();
		}

		@Override
		protected Activity getActivity() {
			return this.activity;
		}

		@Override
		protected void enterPlugin() {
			KeplerCallbackMgr.getInstance().registerCallback(2, keplerCallback);
			Intent intent = new Intent(getActivity(), APPluginProxyActivity.class);
			intent.putExtra("PARAM_PLUGIN_INTERNAL_ACTIVITIES_ONLY", true);
			intent.putExtra("action", 2);
			intent.putExtra("data", optionJsonStr);
			APPluginProxyActivity.openActivityForResult(getActivity(), new String[]{"commonplugin"}, "oloanplugin", "",
					"com.quanora.oloanlib.api.OloanLaucherActivity", intent,
					2);
		}

	}

	/**
	 * Loads a single sub-plugin named by its config URL and reports the outcome through Callback
	 * instead of opening an activity.
	 */
	public static class SubPluginLauncher extends Launcher {

		private String config;
		private Callback back;

		public SubPluginLauncher(Activity activity, String subPluralConfigFile, Callback callback) {
			super(activity);
			this.config = subPluralConfigFile;
			this.back = callback;
		}

		@Override
		protected String[] getPlugins() {
			return new String[0];
		}

		@Override
		protected String[] getResources() {
			return new String[0];
		}

		@Override
		protected String config() {
			return config;
		}

		@Override
		protected String moduleName() {
			return "";
		}

		@Override
		protected Activity getActivity() {
			return activity;
		}

		@Override
		protected void enterPlugin() {
			// back may be null; success is then silent.
			if (back != null) {
				back.onCompleted();
			}
		}

		@Override
		protected void showTaskFaultedTips(Exception e) {
			// The callback is notified first; the base error toast is still shown.
			if (back != null) {
				back.onFailure();
			}
			super.showTaskFaultedTips(e);
		}

		/**
		 * Loads no remote config; handle() reads the sub-plugin entry from whatever
		 * ConfigJsonManager already holds.
		 */
		@Override
		protected void configResoureces() throws JSONException {

		}

		@Override
		protected List<Modules> handle() throws Exception {

			// The config key is taken from between the last "/" and the last ".". Example:
			// "a/b/subx.json" gives "subx".
			int startIndex = this.config().lastIndexOf("/");
			int endIndex = this.config().lastIndexOf(".");
			String subPluralName = this.config().substring(startIndex + 1, endIndex);
			JSONObject json = ConfigJsonManager.getInstance().getConfigJSONObject(subPluralName);
			List<Modules> modules = Lists.newArrayList();
			List<Task<Modules>> pluginTasks = Lists.newArrayList();
			Modules pluginModules = new Modules(json);
			if (ModulesManager.getInstance().isE(pluginModules)) {
				//需要下载插件或加载
				Task<Modules> pluginTask = KeplerLauncherHelper.createPluginTask(pluginModules);
				pluginTasks.add(pluginTask);
			}
			modules.add(pluginModules);

			// Waits for the download but does not inspect its outcome. The MD5 check in
			// installPlugin is the next check the module meets.
			Task.whenAll(pluginTasks).waitForCompletion();
			return modules;
		}

		/**
		 * Skips the common-plugin check and installs with no dependency list.
		 */
		@Override
		protected void installPlugin(List<Modules> list) {
			for (Modules modules : list) {
				// 插件校验
				if (!ModuleValidate.validateModuleMd5(getActivity(), modules.getModulesName(), modules.getMd5())) {
					ModulesManager.getInstance().clear(activity, modules.getModulesName());
					throw new KeplerModuleException("\u63d2\u4ef6\u6821\u9a8c\u5931\u8d25");
				}
				APPluginUtils.installPlugins(getActivity(), modules.getModulesName(),null);
			}
		}
	}

	/**
	 * onCompleted runs after a successful launch and onFailure when the chain faulted, both from
	 * the UI-thread step.
	 */
	public static interface Callback {
		void onCompleted();
		void onFailure();
	}

}
