package a.a.a.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c="com.billing.pay.repository.InternalBillingRepository$findVipStatusAsync$2", f="BillingRepository.kt", l={}, m="invokeSuspend")
final class FindVipStatusAsyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
  final InternalBillingRepository repository;

  FindVipStatusAsyncJob(final InternalBillingRepository repository, final Continuation continuation) {
    super(2, continuation);
    this.repository = repository;
  }

  @NotNull
  @Override
  public final Continuation create(@Nullable Object object, @NotNull Continuation continuation) {
    return new FindVipStatusAsyncJob(this.repository, continuation);
  }

  @Nullable
  @Override
  public Object invoke(Object object, Object object2) {
    final FindVipStatusAsyncJob job = new FindVipStatusAsyncJob(this.repository, (Continuation)object2);
    Unit unit = Unit.INSTANCE;
    return job.invokeSuspend(unit);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object object) {
    ResultKt.throwOnFailure(object);
    return repository.getVipStatus();
  }
}
