// Some of the called library members are internal to their modules.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.dispatch

import android.app.job.JobParameters
import android.database.SQLException
import android.util.Log
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.TransactionExecutor
import app.messaging.DismissListenerEntry
import app.messaging.TaskQueue
import app.stream.ClientListenerRelay
import app.stream.ServerListenerRelay
import app.stream.StreamMessageProducer
import app.transport.ReportSender
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.abt.AbtException
import com.google.firebase.abt.AbtExperimentInfo
import com.google.firebase.inappmessaging.ExperimentPayloadProto
import com.google.firebase.inappmessaging.internal.AbtIntegrationHelper
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.inappmessaging.model.InAppMessage
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.FetchGroup
import com.tonyodev.fetch2.FetchGroupObserver
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.FetchNotificationManager
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2.database.DownloadInfo
import com.tonyodev.fetch2.downloader.DownloadManagerImpl
import com.tonyodev.fetch2.downloader.ParallelFileDownloaderImpl
import com.tonyodev.fetch2.exception.FetchException
import com.tonyodev.fetch2.fetch.FetchImpl
import com.tonyodev.fetch2.fetch.ListenerCoordinator
import com.tonyodev.fetch2.model.FetchGroupInfo
import com.tonyodev.fetch2.util.getDownloadedInfoFilePath
import com.tonyodev.fetch2.util.getRequestForDownload
import com.tonyodev.fetch2core.DownloadBlockInfo
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2core.FetchObserver
import com.tonyodev.fetch2core.FileSlice
import com.tonyodev.fetch2core.Func
import com.tonyodev.fetch2core.Reason
import com.tonyodev.fetch2core.getFile
import com.tonyodev.fetch2core.hasIntervalTimeElapsed
import io.appmetrica.analytics.impl.Ag
import io.appmetrica.analytics.impl.G0
import io.appmetrica.analytics.impl.Kg
import io.appmetrica.analytics.impl.U
import io.appmetrica.analytics.impl.ac
import io.appmetrica.analytics.impl.zg
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.grpc.Metadata
import io.grpc.internal.ClientStreamListener
import io.grpc.internal.StreamListener
import java.io.RandomAccessFile
import java.util.Date
import java.util.concurrent.CountDownLatch

// Runs one of several small tasks, selected by kind, on a target with one argument.
class DispatchTask(val kind: Int, val target: Any?, val argument: Any?) :
    Runnable {

    /**
     * Downloads one byte range of a parallel download into the shared output and records progress
     * after each chunk. Every failure is logged and stored in y instead of thrown, and e() is
     * called on every exit.
     */
    private fun downloadSlice() {
        val downloader = target as ParallelFileDownloaderImpl
        val slice = argument as FileSlice
        try {
            // The thread name carries the namespace, download id and slice position. Any exception
            // from renaming, such as a SecurityException, is swallowed so the download still
            // proceeds.
            Thread.currentThread().name = "${downloader.c().namespace}-${downloader.c().id}-Slice-${slice.position}"
        } catch (_: Exception) {
        }
        // This snapshot is sent to the delegate; only downloadedBytes is refreshed later, in the
        // throttled progress step.
        val downloadBlock = DownloadBlockInfo()
        downloadBlock.downloadId = slice.id
        downloadBlock.blockPosition = slice.position
        downloadBlock.downloadedBytes = slice.downloaded
        downloadBlock.startByte = slice.startBytes
        downloadBlock.endByte = slice.endBytes
        // The range starts after bytes already recorded. For example, startBytes 1000, downloaded
        // 200 and endBytes 1999 request 1200 to 1999. The segment number is one-based, so slice
        // position 0 is segment 1.
        val request = getRequestForDownload(downloader.c(), slice.startBytes + slice.downloaded, slice.endBytes, segment = slice.position + 1)
        var byteArray: ByteArray
        // These are declared outside the try so the finally block can release them even when a
        // later step throws.
        var startByteFile: RandomAccessFile? = null
        var response: Downloader.Response? = null
        try {
            // The per-slice progress file is located by download id, slice position and g. Mode
            // "rw" creates it if it is absent.
            val file =
                    getFile(
                            getDownloadedInfoFilePath(slice.id, slice.position, downloader.g))
            startByteFile = RandomAccessFile(file, "rw")
            response = downloader.b.execute(request, downloader.C)
            // Data is read only from a successful response while neither stop flag is set. The
            // else-if chain turns the other cases into FetchExceptions, but throws nothing once a
            // flag is set, so a stopped slice ends quietly.
            if (!downloader.terminated && !downloader.interrupted && (response != null) && response.isSuccessful) {
                val requestBufferSize = downloader.b.getRequestBufferSize(request)
                byteArray = ByteArray(requestBufferSize)
                // A null byte stream is treated like end of stream, -1.
                var byteCount = response.byteStream?.read(byteArray, 0, requestBufferSize) ?: -1
                // An endBytes below 1 becomes 0, which makes bytesRemaining zero or negative, so
                // the loop then runs only while q is true.
                val endByte = if (slice.endBytes < 1) 0L else slice.endBytes
                // With the numbers above, bytesRemaining is 1999 - 1200 = 799.
                var bytesRemaining = endByte - (slice.startBytes + slice.downloaded)
                var consumedTime = System.nanoTime()
                while ((downloader.q || bytesRemaining > 0L) && byteCount != -1 &&
                        !downloader.interrupted && !downloader.terminated
                ) {
                    // -1 marks the last chunk of a bounded slice
                    val overflow: Int
                    // Clipping example: with 799 bytes left and a read that returned 8192, only
                    // 799 are written and overflow becomes -1, so byteCount is set to -1 after the
                    // write and the loop ends without another read.
                    if (!downloader.q && byteCount > bytesRemaining) {
                        byteCount = bytesRemaining.toInt()
                        overflow = -1
                    } else {
                        overflow = byteCount
                    }
                    val writeOffset = slice.startBytes + slice.downloaded
                    // The lock on x covers the output write, the slice counter, the progress file
                    // and o. The flags are checked again inside it, so a stop that arrives while
                    // waiting for the lock skips the write.
                    synchronized(downloader.x) {
                        if (!downloader.interrupted && !downloader.terminated) {
                            downloader.A?.writeOffset = writeOffset
                            downloader.A?.write(byteArray, 0, byteCount)
                            if (!downloader.interrupted && !downloader.terminated) {
                                slice.downloaded += byteCount.toLong()
                                // The progress file is truncated and rewritten with one 8-byte
                                // long, the slice's total downloaded bytes, so it holds only the
                                // latest count.
                                startByteFile.seek(0)
                                startByteFile.setLength(0)
                                startByteFile.writeLong(slice.downloaded)
                                // o grows by each chunk written here, in step with
                                // slice.downloaded.
                                downloader.o += byteCount.toLong()
                            }
                            val currentTime = System.nanoTime()
                            // The delegate gets a block update at most once per c_2 interval, not
                            // on every chunk; consumedTime is reset only when an update is due.
                            if (hasIntervalTimeElapsed(consumedTime, currentTime, downloader.c_2)) {
                                if (!downloader.interrupted && !downloader.terminated) {
                                    downloadBlock.downloadedBytes = slice.downloaded
                                    downloader.delegate?.onDownloadBlockUpdated(downloader.c(), downloadBlock, downloader.B)
                                }
                                consumedTime = System.nanoTime()
                            }
                        }
                    }
                    // After a normal chunk the next read happens. If the chunk was clipped, or a
                    // stop flag is now set, byteCount takes overflow instead: -1 ends the loop,
                    // and otherwise the stop flags end it at the next check.
                    if (!downloader.interrupted && !downloader.terminated && overflow != -1) {
                        byteCount = response.byteStream?.read(byteArray, 0, requestBufferSize) ?: -1
                        if (!downloader.q) {
                            // When q is true, bytesRemaining is not updated and the loop runs
                            // until the stream returns -1.
                            bytesRemaining = endByte - (slice.startBytes + slice.downloaded)
                        }
                    } else {
                        byteCount = overflow
                    }
                }
            } else if ((response == null) && !downloader.interrupted && !downloader.terminated
            ) {
                throw FetchException("empty_response_body")
            } else if ((response != null) && !response.isSuccessful &&
                    !downloader.interrupted && !downloader.terminated
            ) {
                throw FetchException("request_not_successful")
            } else if (!downloader.interrupted && !downloader.terminated) {
                throw FetchException("unknown")
            }
        } catch (e: Exception) {
            // FetchExceptions thrown above land here too; the error is kept in y rather than
            // propagated to the thread running this task.
            downloader.d.e("FileDownloader downloads slice $slice", e)
            downloader.y = e
        } finally {
            // Cleanup runs in a fixed order: disconnect the response, close the progress file,
            // then call e(). Failures in the first two are only logged, so e() is reached on every
            // path.
            if (response != null) {
                try {
                    downloader.b.disconnect(response)
                } catch (e: Exception) {
                    downloader.d.e("FileDownloader", e)
                }
            }
            if (startByteFile != null) {
                try {
                    startByteFile.close()
                } catch (e: Exception) {
                    downloader.d.e("FileDownloader", e)
                }
            }
            downloader.e()
        }
    }

    /**
     * Ongoing notifications are cancelled while holding e, so this never overlaps other code
     * synchronized on that same object.
     */
    private fun cancelNotifications() {
        val listenerCoordinator = this.target as ListenerCoordinator
        val notificationManager = this.argument as FetchNotificationManager

        synchronized(listenerCoordinator.e) {
            notificationManager.cancelOngoingNotifications()
        }
    }

    /**
     * Each kind fixes the runtime types expected for target and argument. A task built with the
     * wrong pair fails with ClassCastException when it runs, on whatever thread executes it.
     */
    override fun run() {
            // Any kind not matched by 0 to 26, including negative values, falls to the else branch
            // and is handled as a ClientListenerRelay message delivery.
            when (kind) {
                0 -> {
                    val policy = FragmentStrictMode.a
                    val violation = argument as Violation
                    (target as FragmentStrictMode.Policy).listener!!.onViolation(violation)
                }
                1 -> {
                    val policy = FragmentStrictMode.a
                    val violation = argument as Violation
                    val tag = target as String
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
                    // The violation is rethrown after logging, so the exception propagates out of
                    // run().
                    throw violation
                }
                2 -> Ag.b(target as Kg, argument as Throwable?)
                3 -> G0.a(target as G0, argument as PluginErrorDetails)
                4 -> ac.a(target as ac, argument as U)
                5 -> zg.a(target as Ag, argument as Kg)
                6 -> {
                    target as ReportSender
                    val countDownLatch = argument as CountDownLatch
                    // Only SQLException is caught here. The latch is counted down whether or not
                    // the send throws.
                    try {
                        ForcedSender.sendBlocking(target.transport, Priority.HIGHEST)
                    } catch (_: SQLException) {
                    } finally {
                        countDownLatch.countDown()
                    }
                }
                7 -> {
                    val download = target as Download
                    val downloadManager = argument as DownloadManagerImpl
                    try {
                        // A failure to rename the thread is ignored so the download still starts.
                        Thread.currentThread().name = "${download.namespace}-${download.id}"
                    } catch (_: Exception) {
                    }
                    try {
                        // The file downloader is created before taking the lock, so creation cost
                        // and creation errors stay outside the section guarded by p; such errors
                        // go to the catch below.
                        val downloader = downloadManager.getNewFileDownloaderForDownload(download)
                        var isDownloaderAbstent: Boolean
                        // The lookup in t and the three registrations happen as one step relative
                        // to other code that locks p.
                        synchronized(downloadManager.p) {
                            isDownloaderAbstent = downloadManager.t.containsKey(download.id)
                            if (isDownloaderAbstent) {
                                downloader.delegate = downloadManager.fileDownloaderDelegate
                                downloadManager.t[download.id] = downloader
                                downloadManager.g.addFileDownloader(download.id, downloader)
                                downloadManager.c.d("DownloadManager starting download $download")
                            }
                        }
                        if (isDownloaderAbstent) {
                            // The downloader runs on this thread, outside the lock, so p is not
                            // held for the length of the transfer.
                            downloader.run()
                        }
                        downloadManager.d(download)
                        downloadManager.m.clean()
                    } catch (e: Exception) {
                        downloadManager.c.e("DownloadManager failed to start download $download", e)
                    } finally {
                        // finally calls d(download) again so it also runs when starting fails;
                        // onResetBackoffTime is called with l only when r is non-null.
                        downloadManager.d(download)
                        downloadManager.r?.onResetBackoffTime(downloadManager.l)
                    }
                }
                8 -> downloadSlice()
                9 -> {
                    val downloadInfo = target as DownloadInfo
                    val fetchListener = argument as FetchListener
                    // Each status maps to at most one listener callback. DOWNLOADING and NONE
                    // produce none, QUEUED passes false as its second argument, and FAILED passes
                    // the stored error with a null third argument.
                    when (downloadInfo.status) {
                        Status.ADDED -> fetchListener.onAdded(downloadInfo)
                        Status.QUEUED -> fetchListener.onQueued(downloadInfo, false)
                        Status.DOWNLOADING, Status.NONE -> Unit
                        Status.COMPLETED -> fetchListener.onCompleted(downloadInfo)
                        Status.PAUSED -> fetchListener.onPaused(downloadInfo)
                        Status.CANCELLED -> fetchListener.onCancelled(downloadInfo)
                        Status.FAILED -> fetchListener.onError(downloadInfo, downloadInfo.error, null)
                        Status.REMOVED -> fetchListener.onRemoved(downloadInfo)
                        Status.DELETED -> fetchListener.onDeleted(downloadInfo)
                    }
                }
                10 -> {
                    val log = FetchImpl.m
                    Unit.also {
                        (target as Func<FetchGroup>).call(argument as FetchGroup)
                    }
                }
                11 -> {
                    val log = FetchImpl.m
                    Unit.also {
                        (target as Func<Downloader.Response>).call(argument as Downloader.Response)
                    }
                }
                12 -> {
                    val list = target as ArrayList<FetchObserver<Download>>
                    // Every observer gets the same download with Reason.OBSERVER_ATTACHED. An
                    // empty list sends nothing, and an exception from one observer skips the rest.
                    for (fetchObserver in list) {
                        fetchObserver.onChanged(argument as Download, Reason.OBSERVER_ATTACHED)
                    }
                }
                13 -> cancelNotifications()
                14 -> {
                    // jobFinished with wantsReschedule false tells JobScheduler the job is done
                    // and is not to be rescheduled.
                    val jobServiceField = JobInfoSchedulerService.a
                    (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
                }
                15 -> {
                    val list = target as ArrayList<FetchGroupObserver>
                    for (fetchGroupObserver in list) {
                        fetchGroupObserver.onChanged((argument as FetchGroupInfo).downloads, Reason.OBSERVER_ATTACHED)
                    }
                }
                // The table-name array is spread into the varargs of notifyObserversByTableNames.
                16 -> {
                    (target as MultiInstanceInvalidationClient).invalidationTracker.notifyObserversByTableNames(
                            *(argument as Array<String>))
                }
                17 -> {
                    val command = target as Runnable
                    val transactionExecutor = argument as TransactionExecutor
                    // scheduleNext runs in finally so the executor moves on to its next task even
                    // when command throws; the exception still propagates from run().
                    try {
                        command.run()
                    } finally {
                        transactionExecutor.scheduleNext()
                    }
                }
                18 -> {
                    target as AbtIntegrationHelper
                    val experimentPayload = argument as ExperimentPayloadProto.ExperimentPayload
                    try {
                        Logging.logd("Updating active experiment: $experimentPayload")
                        // experimentStartTimeMillis is wrapped in a Date; the other payload fields
                        // are passed as they are.
                        target.a.reportActiveExperiment(AbtExperimentInfo(experimentPayload.experimentId,
                                experimentPayload.variantId, experimentPayload.triggerEvent,
                                Date(experimentPayload.experimentStartTimeMillis),
                                experimentPayload.triggerTimeoutMillis,
                                experimentPayload.timeToLiveMillis))
                    } catch (e: AbtException) {
                        // Only AbtException is caught and logged; any other exception propagates
                        // from run().
                        Logging.loge("Unable to set experiment as active with ABT, missing analytics?\n" + e.message)
                    }
                }
                19 -> {
                    (target as DismissListenerEntry).listener.messageDismissed(argument as InAppMessage)
                }
                20 -> {
                    (target as TaskQueue).listener.impressionDetected(argument as InAppMessage)
                }
                21 -> {
                    (target as ServerListenerRelay).listener.messagesAvailable(argument as StreamMessageProducer)
                }
                22 -> {
                    (target as ServerListenerRelay).listener.closed(argument as io.grpc.Status)
                }
                23 -> {
                    (target as ServerListenerRelay).listener.messagesAvailable(argument as StreamListener.MessageProducer)
                }
                // Closing the client listener always reports RpcProgress.PROCESSED with a new,
                // empty Metadata as trailers.
                24 -> {
                    (target as ClientListenerRelay).listener.closed(argument as io.grpc.Status, ClientStreamListener.RpcProgress.PROCESSED, Metadata())
                }
                25 -> {
                    (target as ClientListenerRelay).listener.headersRead(argument as Metadata)
                }
                26 -> {
                    (target as ClientListenerRelay).listener.messagesAvailable(argument as StreamMessageProducer)
                }
                else -> {
                    (target as ClientListenerRelay).listener.messagesAvailable(argument as StreamListener.MessageProducer)
                }
            }
    }
}
