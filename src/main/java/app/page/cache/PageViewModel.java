package app.page.cache;

import c.o.g0;
import c.o.r0;
import c.o.x;

import app.config2.UserSession;

import app.util.SystemUtils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010%\n\u0002\b\u0002\n\u0002\u0010\u0006\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\n\b&\u0018\0 42\u00020\u0001:\u00015B\u0007\u00a2\u0006\u0004\b2\u00103J!\u0010\u0006\u001a\u00020\u00022\b\b\u0002\u0010\u0003\u001a\u00020\u00022\b\b\u0002\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u0017\u0010\t\u001a\u00020\b2\b\b\u0002\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\u0004\b\t\u0010\nJ\u0017\u0010\u000b\u001a\u00020\u00022\b\b\u0002\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\u0004\b\u000b\u0010\fJ\u0017\u0010\r\u001a\u00020\b2\b\b\u0002\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\u0004\b\r\u0010\nJ!\u0010\u0010\u001a\u00020\u000f2\b\b\u0002\u0010\u000e\u001a\u00020\u00022\b\b\u0002\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0010\u0010\u0011J!\u0010\u0012\u001a\u00020\u00022\b\b\u0002\u0010\u0003\u001a\u00020\u00022\b\b\u0002\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0012\u0010\u0007J\u0017\u0010\u0013\u001a\u00020\b2\b\b\u0002\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0013\u0010\nJ\u0017\u0010\u0014\u001a\u00020\b2\b\b\u0002\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0014\u0010\nJ!\u0010\u0015\u001a\u00020\u000f2\b\b\u0002\u0010\u000e\u001a\u00020\u00022\b\b\u0002\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0015\u0010\u0011J\u0017\u0010\u0016\u001a\u00020\u00022\b\b\u0002\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0016\u0010\fJ1\u0010\u001c\u001a\u00020\u000f2\u0006\u0010\u0018\u001a\u00020\u00172\f\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u000f0\u00192\f\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u000f0\u0019\u00a2\u0006\u0004\b\u001c\u0010\u001dJ\u001b\u0010\u001f\u001a\u0010\u0012\u0004\u0012\u00020\u0004\u0012\u0006\u0012\u0004\u0018\u00010\u00040\u001e\u00a2\u0006\u0004\b\u001f\u0010 J\u0015\u0010#\u001a\u00020\u000f2\u0006\u0010\"\u001a\u00020!\u00a2\u0006\u0004\b#\u0010$R\"\u0010\u000e\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00020\u001e8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b%\u0010&R\"\u0010(\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00020\u001e8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b'\u0010&R\"\u0010)\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00020\u001e8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0016\u0010&R\"\u0010+\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00020\u001e8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b*\u0010&R\u001c\u0010/\u001a\b\u0012\u0004\u0012\u00020!0,8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b-\u0010.R\"\u00100\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00020\u001e8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u000b\u0010&R\"\u00101\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00020\u001e8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0012\u0010&\u00a8\u00066", d2 = {"Le/c/a/c/g/b;", "Lc/o/r0;", "", "page", "", "key", "f", "(ILjava/lang/String;)I", "", "s", "(Ljava/lang/String;)Z", "h", "(Ljava/lang/String;)I", "o", "pageCont", "Lh/k2;", "B", "(ILjava/lang/String;)V", "l", "u", "q", "z", "j", "Lc/o/x;", "owner", "Lkotlin/Function0;", "start", "end", "x", "(Lc/o/x;Lh/c3/v/a;Lh/c3/v/a;)V", "", "n", "()Ljava/util/Map;", "", "num", "D", "(D)V", "k", "Ljava/util/Map;", "i", "orderCurPage", "curPage", "g", "homePage", "Lc/o/g0;", "m", "Lc/o/g0;", "progress", "orderPage", "orderPageCont", "<init>", "()V", "c", "a", "app_yybRelease"}, k = 1, mv = {1, 5, 1})
public abstract class PageViewModel extends r0 {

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
    private final g0<Double> progress = new g0<>();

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
    this.progress.n(num);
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

  public final void observeProgress(@NotNull x owner, @NotNull Function0<Unit> start, @NotNull Function0<Unit> end) {
    this.progress.j(owner, value -> onProgressChanged(start, end, value));
  }

  public final void updateOrderPageCont(int pageCont, @NotNull String key) {
    this.orderPageCont.put(key, pageCont);
  }

  @Metadata(bv = {1, 0, 3}, d1 = "\0\u0016\n\0\n\u0002\u0010\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0006\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\t\u0010\nR\u0016\u0010\u0003\u001a\u00020\u00028\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0003\u0010\u0004R\u0016\u0010\u0006\u001a\u00020\u00058\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0006\u0010\u0007R\u0016\u0010\b\u001a\u00020\u00058\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\b\u0010\u0007\u00a8\u0006\u000b", d2 = {"e/c/a/c/g/b$a", "", "", "DEFAULT_KEY", "Ljava/lang/String;", "", "DEFAULT_PAGE", "I", "PAGE_CONT", "<init>", "()V", "app_yybRelease"}, k = 1, mv = {1, 5, 1})
  public static final class Companion {
    private Companion() {
    }
  }
}
