package app.page.cache;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config2.UserSession;

import app.util.SystemUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class PageViewModel extends ViewModel {

    @NotNull
    public static final Companion Companion = new Companion();
    public static final int DEFAULT_PAGE = 1;
    public static final int PAGE_CONT = 20;
    @NotNull
    public static final String DEFAULT_KEY = "null";
  @NotNull
    private Map<String, Integer> homePage = new HashMap<>();
  @NotNull
    private Map<String, Integer> orderPage = new HashMap<>();
  @NotNull
    private Map<String, Integer> orderCurPage = new HashMap<>();
  @NotNull
    private Map<String, Integer> curPage = new HashMap<>();
  @NotNull
    private Map<String, Integer> pageCont = new HashMap<>();
  @NotNull
    private Map<String, Integer> orderPageCont = new HashMap<>();
  @NotNull
    private final MutableLiveData<Double> progress = new MutableLiveData<>();

  public static void updateOrderPageCont$default(PageViewModel viewModel, int pageCont, String key, int mask, Object handler) {
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateOrderPageCont");
    }
    viewModel.updateOrderPageCont((mask & 1) != 0 ? PAGE_CONT : pageCont, (mask & 2) != 0 ? DEFAULT_KEY : key);
  }

  public static void updatePageCont$default(PageViewModel viewModel, int pageCont, String key, int mask, Object handler) {
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updatePageCont");
    }
    viewModel.updatePageCont((mask & 1) != 0 ? PAGE_CONT : pageCont, (mask & 2) != 0 ? DEFAULT_KEY : key);
  }

  public static int getHomePage$default(PageViewModel viewModel, int page, String key, int mask, Object handler) {
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHomePage");
    }
    return viewModel.getHomePage((mask & 1) != 0 ? DEFAULT_PAGE : page, (mask & 2) != 0 ? DEFAULT_KEY : key);
  }

  public static int getNextPage$default(PageViewModel viewModel, String key, int mask, Object handler) {
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNextPage");
    }
    return viewModel.getNextPage((mask & 1) != 0 ? DEFAULT_KEY : key);
  }

  public static int getOrderNextPage$default(PageViewModel viewModel, String key, int mask, Object handler) {
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrderNextPage");
    }
    return viewModel.getOrderNextPage((mask & 1) != 0 ? DEFAULT_KEY : key);
  }

  public static int getOrderPage$default(PageViewModel viewModel, int page, String key, int mask, Object handler) {
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrderPage");
    }
    return viewModel.getOrderPage((mask & 1) != 0 ? DEFAULT_PAGE : page, (mask & 2) != 0 ? DEFAULT_KEY : key);
  }

  public static boolean hasNextPage$default(PageViewModel viewModel, String key, int mask, Object handler) {
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: hasNextPage");
    }
    return viewModel.hasNextPage((mask & 1) != 0 ? DEFAULT_KEY : key);
  }

  public static boolean hasOrderNextPage$default(PageViewModel viewModel, String key, int mask, Object handler) {
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: hasOrderNextPage");
    }
    return viewModel.hasOrderNextPage((mask & 1) != 0 ? DEFAULT_KEY : key);
  }

  public static boolean isHomePage$default(PageViewModel viewModel, String key, int mask, Object handler) {
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isHomePage");
    }
    return viewModel.isHomePage((mask & 1) != 0 ? DEFAULT_KEY : key);
  }

  public static boolean isOrderPage$default(PageViewModel viewModel, String key, int mask, Object handler) {
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isOrderPage");
    }
    return viewModel.isOrderPage((mask & 1) != 0 ? DEFAULT_KEY : key);
  }

  // A progress of 0.0 signals the start, 1.0 the end.
  private static final void onProgressChanged(Function0<Unit> start, Function0<Unit> end, Double value) {
    if (value != null && value == 0.0) {
      start.invoke();
    } else if (value != null && value == 1.0) {
      end.invoke();
    }
  }

  public final void updatePageCont(int pageCont, @NotNull String key) {
    this.pageCont.put(key, pageCont);
  }

  public final void updateProgress(double num) {
    this.progress.setValue(num);
  }

  public final int getHomePage(int page, @NotNull String key) {
    this.homePage.put(key, page);
    this.curPage.put(key, page);
    return page;
  }

  public final int getNextPage(@NotNull String key) {
    Integer current = this.curPage.get(key);
    int next = (current == null ? DEFAULT_PAGE : current.intValue()) + 1;
    this.curPage.put(key, next);
    return next;
  }

  public final int getOrderNextPage(@NotNull String key) {
    Integer current = this.orderCurPage.get(key);
    int next = (current == null ? DEFAULT_PAGE : current.intValue()) + 1;
    this.orderCurPage.put(key, next);
    return next;
  }

  public final int getOrderPage(int page, @NotNull String key) {
    this.orderPage.put(key, page);
    this.orderCurPage.put(key, page);
    return page;
  }

  @NotNull
  public final Map<String, String> getCommonParams() {
    Map<String, String> params = new HashMap<>();
    params.put("client_type", "android");
    params.put("token", UserSession.Companion.getInstance().getToken());
    params.put("client_version", SystemUtils.getVersionName());
    params.put("client_code", SystemUtils.getVersionCode());
    params.put("channel", SystemUtils.getChannel());
    return params;
  }

  public final boolean hasNextPage(@NotNull String key) {
    Integer current = this.curPage.get(key);
    int page = current == null ? DEFAULT_PAGE : current.intValue();
    Integer count = this.pageCont.get(key);
    return page < (count == null ? PAGE_CONT : count.intValue());
  }

  public final boolean hasOrderNextPage(@NotNull String key) {
    Integer current = this.orderCurPage.get(key);
    int page = current == null ? DEFAULT_PAGE : current.intValue();
    Integer count = this.orderPageCont.get(key);
    return page < (count == null ? PAGE_CONT : count.intValue());
  }

  public final boolean isHomePage(@NotNull String key) {
    Integer home = this.homePage.get(key);
    int page = home == null ? DEFAULT_PAGE : home.intValue();
    Integer current = this.curPage.get(key);
    return page == (current == null ? DEFAULT_PAGE : current.intValue());
  }

  public final boolean isOrderPage(@NotNull String key) {
    Integer home = this.orderPage.get(key);
    int page = home == null ? DEFAULT_PAGE : home.intValue();
    Integer current = this.orderCurPage.get(key);
    return page == (current == null ? DEFAULT_PAGE : current.intValue());
  }

  public final void observeProgress(@NotNull LifecycleOwner owner, @NotNull Function0<Unit> start, @NotNull Function0<Unit> end) {
    this.progress.observe(owner, value -> onProgressChanged(start, end, value));
  }

  public final void updateOrderPageCont(int pageCont, @NotNull String key) {
    this.orderPageCont.put(key, pageCont);
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
