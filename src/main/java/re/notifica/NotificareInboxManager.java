/*
 * Mirrors the inbox stored in the local database into a newest-first sorted set and an id map. It
 * publishes both through LiveData and keeps them in sync with the remote API. Two observers are
 * registered forever on database LiveData queries; every emission rebuilds the in-memory state,
 * posts it, and schedules a single expiry job for the earliest expiring item. User actions call
 * the API through Notificare.shared() first and then write the database on AsyncTask threads, so
 * changes reach the set only when the observer fires again. A remote refresh runs once both the
 * first database emission (loaded) and onReady (ready) have happened, whichever comes last.
 */
package re.notifica;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import re.notifica.database.NotificareDatabase;
import re.notifica.database.dao.InboxItemDao;
import re.notifica.database.entity.InboxItemEntity;
import re.notifica.model.NotificareInboxItem;
import re.notifica.util.Log;
import re.notifica.worker.TaskWorker;

public class NotificareInboxManager {

    private static final String TAG = NotificareInboxManager.class.getSimpleName();
    /**
     * Page size for API paging; a page with fewer than this many items ends the paging loops.
     */
    private static final int FETCH_INBOX_LIMIT = 20;

    private WorkManager workManager;
    private NotificareDatabase notificareDb;

    /**
     * Current database query being observed; load() swaps it for a fresh one after removing the
     * observer from the old one.
     */
    private LiveData<List<InboxItemEntity>> liveItems;

    private Observer<List<InboxItemEntity>> itemsObserver;
    private MutableLiveData<SortedSet<NotificareInboxItem>> observableItems;
    /**
     * Sorted newest first by the comparator below; the contents are replaced wholesale on each
     * database emission and read by getLastModified and the tailSet lookups.
     */
    private SortedSet<NotificareInboxItem> items;
    /**
     * Holds only items with a non-null item id, so getItem and markItemLocal(String) cannot reach
     * id-less items.
     */
    private Map<String, NotificareInboxItem> deviceInboxItems;

    private LiveData<Integer> liveUnreadCount;
    private Observer<Integer> unreadCountObserver;
    private MutableLiveData<Integer> observableUnreadCount;

    private int unreadCount;
    /**
     * Expiry of the item the pending expiry job was enqueued for; scheduleExpire only replaces the
     * job for an earlier date, and handleExpire resets this to null so the next emission schedules
     * again.
     */
    private Date scheduledExpireDate;

    /**
     * loaded is set by the first database emission and ready by onReady; refresh waits for both
     * flags.
     */
    private boolean loaded = false;
    private boolean ready = false;

    NotificareInboxManager(Context context) {
        super();

        // get a database instance
        this.notificareDb = NotificareDatabase.getInstance(context);

        // get a work manager instance
        this.workManager = WorkManager.getInstance(context);

        // prepare items, newest items first
        this.items = new TreeSet<>((item1, item2) -> {
            // Equal items compare as 0; otherwise the timestamps are compared in reverse for
            // newest-first order, so distinct items with identical timestamps also compare as 0
            // and the set keeps only the first of them.
            if (item1.equals(item2)) {
                return 0;
            }
            return item2.getTimestamp().compareTo(item1.getTimestamp());
        });

        // map inbox items by id
        this.deviceInboxItems = new HashMap<>();

        // prepare a observable for the count
        this.observableUnreadCount = new InboxLiveData<>();

        // Null emissions are ignored; postValue is used so the value can be delivered to the main
        // thread whatever thread the database emits on.
        this.unreadCountObserver = integer -> {
            Log.d(TAG, "inbox unread count changed");
            if(integer != null) {
                this.unreadCount = integer;

                // update live data
                observableUnreadCount.postValue(this.unreadCount);
            }
        };

        // keep watching the entity
        this.liveUnreadCount = this.notificareDb.inboxItemDao().getLiveCount(false);
        // LiveData.observeForever must be called on the main thread, so the constructor must run
        // there; load() later removes this registration and makes a new one.
        this.liveUnreadCount.observeForever(unreadCountObserver);

        // prepare a observable for the list
        this.observableItems = new InboxLiveData<>();

        // keep items in sync with the database
        this.itemsObserver = list -> {
            // Rebuilds the set and the map from the full list on every emission rather than
            // applying a diff.
            Log.d(TAG, "inbox changed");
            if(list != null) {
                items.clear();
                deviceInboxItems.clear();

                for (InboxItemEntity entity : list) {
                    NotificareInboxItem item = entity.toInboxItem();
                    items.add(item);

                    // Items without an id still enter the sorted set but not the map.
                    if (entity.getItemId() != null) {
                        deviceInboxItems.put(entity.getItemId(), item);
                    }

                    // schedule the expire task
                    if (item.getExpires() != null) {
                        // Called for every expiring item; scheduleExpire itself keeps only the
                        // earliest, so iteration order does not matter.
                        scheduleExpire(item);
                    }
                }

                // update the live data!
                observableItems.postValue(this.items);

                // On the first emission, refresh only if onReady already ran; otherwise onReady
                // triggers it, so the handshake refreshes once whichever side finishes second.
                if (!loaded) {
                    loaded = true;

                    if (ready) {
                        refresh();
                    }
                }
            }
        };

        // load items
        load();
    }

    /**
     * Null items are ignored; the insert runs asynchronously and the item appears in getItems only
     * after the database observer fires.
     */
    public void addItem(NotificareInboxItem item) {
        if (item != null) {
            Log.d(TAG, "adding item " + item.getItemId() + " to inbox");

            insert(item);
        }
    }

    @SuppressWarnings("unused")
    public void clearInboxLocal() {
        // Only touches the local database and notifications; the API is not called.
        deleteAll();
        Notificare.shared().cancelNotifications();
    }

    /**
     * Because the set is sorted newest first, first() holds the most recent timestamp; null on an
     * empty inbox.
     */
    public Date getLastModified() {
        if (this.items.size() > 0) {
            return this.items.first().getTimestamp();
        }

        return null;
    }

    /**
     * Clears the scheduled expiry so the reload below can schedule the next earliest item, and
     * cancels the expired item's notification if it has a server id.
     */
    public void handleExpire(String itemId) {
        scheduledExpireDate = null;

        if (itemId != null) {
            NotificareInboxItem item = deviceInboxItems.get(itemId);
            if (item != null) {
                Notificare.shared().cancelNotification(item.getNotification().getNotificationId());
            }
        }

        // Re-subscribes to fresh queries so the observer rebuilds the state after the expiry.
        load();
    }

    public void load() {
        // Posted to the main looper because removeObserver and observeForever must run there;
        // removing before adding keeps exactly one registration of each observer.
        new Handler(Looper.getMainLooper()).post(() -> {
            // stop watching the entity
            if (liveItems != null) {
                liveItems.removeObserver(itemsObserver);
            }

            // keep watching the entity
            liveItems = notificareDb.inboxItemDao().getLiveItems();
            liveItems.observeForever(itemsObserver);

            // stop watching the entity
            if (liveUnreadCount != null) {
                liveUnreadCount.removeObserver(unreadCountObserver);
            }

            // keep watching the entity
            liveUnreadCount = notificareDb.inboxItemDao().getLiveCount(false);
            liveUnreadCount.observeForever(unreadCountObserver);
        });
    }

    /**
     * The API call comes first; only on success are notifications cancelled and all stored items
     * updated, and the callback fires without waiting for the database write.
     */
    public void markAll(final NotificareCallback<Boolean> callback) {
        Log.d(TAG, "marking all items in inbox");

        // update in api
        Notificare.shared().updateAllInboxItems(new NotificareCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // cancel all notifications
                Notificare.shared().cancelNotifications();

                // update store
                updateAll();

                // call back
                callback.onSuccess(true);
            }

            @Override
            public void onError(NotificareError error) {
                callback.onError(error);
            }
        });
    }

    public void markItem(final NotificareInboxItem item, final NotificareCallback<Boolean> callback) {
        if (item != null) {
            Log.d(TAG, "marking item " + item.getItemId() + " in inbox");

            // The passed item is marked in memory before the API call and stays marked even if the
            // call fails.
            item.setStatus(true);

            if (item.getItemId() != null) {
                // log the open in the api
                Notificare.shared().getEventLogger().logOpenNotification(item.getNotification().getNotificationId(), new NotificareCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // cancel the notification
                        Notificare.shared().cancelNotification(item.getNotification().getNotificationId());

                        // mutate the item
                        NotificareInboxItem deviceItem = deviceInboxItems.get(item.getItemId());
                        if (deviceItem != null) {
                            deviceItem.setStatus(true);

                            // update store
                            update(deviceItem);
                        }

                        // call back!
                        callback.onSuccess(true);
                    }

                    @Override
                    public void onError(NotificareError error) {
                        callback.onError(error);
                    }
                });
            } else {
                // mark the matching item in the set
                List<NotificareInboxItem> itemList = new ArrayList<>(items.tailSet(item));
                if (itemList.size() > 0) {
                    itemList.get(0).setStatus(true);
                }

                // cancel the notification
                Notificare.shared().cancelNotification(item.getNotification().getNotificationId());

                // update store
                update(item);

                // call back
                callback.onSuccess(true);
            }
        } else {
            // call back
            callback.onSuccess(true);
        }
    }

    /**
     * Local-only variant: no open event is logged to the API.
     */
    public void markItemLocal(NotificareInboxItem message) {
        if (message != null) {
            Log.d(TAG, "marking item " + message.getItemId() + " in inbox");

            message.setStatus(true);

            if (message.getItemId() != null) {
                // mark in the database
                markItemLocal(message.getItemId());

            } else {
                // mark the matching item in the set
                List<NotificareInboxItem> itemList = new ArrayList<>(items.tailSet(message));
                if (itemList.size() > 0) {
                    itemList.get(0).setStatus(true);
                }

                // cancel the notification
                Notificare.shared().cancelNotification(message.getNotification().getNotificationId());

                // update store
                update(message);
            }
        }
    }

    /**
     * Idempotent: only the first call sets ready and, if the database has already emitted,
     * refreshes.
     */
    public void onReady() {
        if (!ready) {
            ready = true;

            if (loaded) {
                refresh();
            }
        }
    }

    /**
     * Does nothing unless the inbox service is enabled; the result is only logged, since fetched
     * items reach the set through database inserts.
     */
    public void refresh() {
        if (!Notificare.shared().hasServiceEnabled("inbox")) {
            return;
        }

        listItems(new NotificareCallback<SortedSet<NotificareInboxItem>>() {
            @Override
            public void onSuccess(SortedSet<NotificareInboxItem> result) {
                Log.i(TAG, "refreshed items from API");
            }

            @Override
            public void onError(NotificareError error) {
                Log.e(TAG, "error refreshing inbox: " + error.getMessage());
            }
        });
    }

    @SuppressWarnings("unused")
    public void removeItem(final NotificareInboxItem item, final NotificareCallback<Boolean> callback) {
        if (item != null) {
            Log.d(TAG, "removing item " + item.getItemId() + " from inbox");

            // Items with a server id are deleted remotely first and removed locally only on
            // success.
            if (item.getItemId() != null) {
                // removing in the api
                Notificare.shared().deleteInboxItem(item.getItemId(), new NotificareCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // cancel the notification
                        Notificare.shared().cancelNotification(item.getNotification().getNotificationId());

                        // remove the inbox item from the database
                        delete(item);

                        // call back successfully
                        callback.onSuccess(true);
                    }

                    @Override
                    public void onError(NotificareError error) {
                        callback.onError(error);
                    }
                });
            } else {
                // cancel the notification
                Notificare.shared().cancelNotification(item.getNotification().getNotificationId());

                // remove the inbox item from the database
                items.remove(item);
                delete(item);

                // call back successfully
                callback.onSuccess(true);
            }
        }
    }

    /**
     * Only items present in the id map are affected; unknown ids are ignored.
     */
    public void markItemLocal(String itemId) {
        if (itemId != null) {
            NotificareInboxItem item = deviceInboxItems.get(itemId);
            if (item != null) {
                item.setStatus(true);

                if (Notificare.shared().getAutoCancel()) {
                    Notificare.shared().cancelNotification(item.getNotification().getNotificationId());
                }

                update(item);
            }
        }
    }

    /**
     * Each of these helpers converts with InboxItemEntity.from and runs one DAO call on an
     * AsyncTask thread without waiting for it to finish.
     */
    private void delete(NotificareInboxItem item) {
        new DeleteAsyncTask(notificareDb.inboxItemDao()).execute(InboxItemEntity.from(item));
    }

    private void deleteAll() {
        new DeleteAllAsyncTask(notificareDb.inboxItemDao()).execute();
    }

    private void insert(NotificareInboxItem item) {
        new InsertAsyncTask(notificareDb.inboxItemDao()).execute(InboxItemEntity.from(item));
    }

    private void update(NotificareInboxItem item) {
        new UpdateAsyncTask(notificareDb.inboxItemDao()).execute(InboxItemEntity.from(item));
    }

    private void updateAll() {
        new UpdateAllAsyncTask(notificareDb.inboxItemDao()).execute();
    }

    /**
     * Pages through the API and inserts each item. For 45 remote items: skip 0 returns 20, skip 20
     * returns 20, and skip 40 returns 5, which is fewer than 20 and ends the recursion with
     * success.
     */
    private void fetchItems(int skip, int limit, NotificareCallback<Boolean> callback) {
        Log.d(TAG, "fetching " + limit + " items, skipping " + skip);

        Notificare.shared().fetchInboxItems(skip, FETCH_INBOX_LIMIT, new NotificareCallback<List<NotificareInboxItem>>() {
            @Override
            public void onSuccess(List<NotificareInboxItem> inboxItems) {
                for(NotificareInboxItem item : inboxItems) {
                    // add item to the inbox
                    addItem(item);
                }

                if(inboxItems.size() < FETCH_INBOX_LIMIT) {
                    callback.onSuccess(true);
                } else {
                    // fetch more items
                    Log.d(TAG, "more items to fetch");

                    fetchItems(skip + FETCH_INBOX_LIMIT, FETCH_INBOX_LIMIT, callback);
                }
            }

            @Override
            public void onError(NotificareError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Accumulates pages recursively, each level holding its own list. For 45 modified items, level
     * two returns its 5, level one appends them to its 20 to return 25, and level zero appends
     * those to its 20 to give 45.
     */
    private void fetchModifiedItems(Date modifiedSince, int skip, NotificareCallback<List<NotificareInboxItem>> callback) {
        if (modifiedSince != null) {
            Log.d(TAG, "fetching modified items since " + modifiedSince.toString() + ", skipping " + skip);
        } else {
            Log.d(TAG, "fetching modified items without a date, skipping " + skip);
        }

        final List<NotificareInboxItem> tempList = new ArrayList<>();

        Notificare.shared().fetchInboxItems(modifiedSince, modifiedSince, skip, FETCH_INBOX_LIMIT, new NotificareCallback<List<NotificareInboxItem>>() {
            @Override
            public void onSuccess(List<NotificareInboxItem> result) {
                // A null page is treated as the end of the data.
                if (result == null) {
                    callback.onSuccess(tempList);
                } else {
                    tempList.addAll(result);

                    if (result.size() < FETCH_INBOX_LIMIT) { // We've got all the messages.
                        callback.onSuccess(tempList);
                    } else { // There are more messages so request them too.
                        Log.d(TAG, "more items to fetch");
                        fetchModifiedItems(modifiedSince, skip + FETCH_INBOX_LIMIT, new NotificareCallback<List<NotificareInboxItem>>() {
                            @Override
                            public void onSuccess(List<NotificareInboxItem> result) {
                                if (result == null) {
                                    callback.onSuccess(tempList);
                                } else {
                                    tempList.addAll(result);
                                    callback.onSuccess(tempList);
                                }
                            }

                            @Override
                            public void onError(NotificareError error) {
                                callback.onError(error);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(NotificareError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Uses the newest local timestamp as the modified-since date, or null on an empty inbox to
     * fetch everything; it is cloned so the API call gets its own Date rather than the item's.
     */
    private void listItems(final NotificareCallback<SortedSet<NotificareInboxItem>> callback) {
        // May be null
        Date ifModifiedSince = getLastModified() != null ? (Date)getLastModified().clone() : null;

        fetchModifiedItems(ifModifiedSince, 0, new NotificareCallback<List<NotificareInboxItem>>() {
            @Override
            public void onSuccess(List<NotificareInboxItem> inboxItems) {
                for(NotificareInboxItem item : inboxItems) {
                    // add item to the inbox
                    addItem(item);
                }

                // Inserts are asynchronous, so the set passed back may not yet contain the items
                // just fetched.
                callback.onSuccess(NotificareInboxManager.this.items);
            }

            @Override
            public void onError(NotificareError error) {
                callback.onError(error);
            }
        });
    }

    @SuppressWarnings("unused")
    private void reload(final NotificareCallback<Boolean> callback) {
        // clear local storage
        items.clear();
        deviceInboxItems.clear();
        deleteAll();
        unreadCount = 0;

        // fetch items
        fetchItems(0, FETCH_INBOX_LIMIT, new NotificareCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                Log.i(TAG, "successfully reloaded from API");
            }

            @Override
            public void onError(NotificareError error) {
                Log.e(TAG, "error reloading from API: " + error.getMessage());
            }
        });
    }

    public void clearInbox(final NotificareCallback<Integer> callback) {
        Notificare.shared().clearInbox(new NotificareCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The count comes from the in-memory set before deleteAll runs, reflecting what
                // was last loaded from the database.
                int count = items.size();

                // update local storage
                deleteAll();

                // cancel all notifications
                Notificare.shared().cancelNotifications();

                // call back
                callback.onSuccess(count);
            }

            @Override
            public void onError(NotificareError error) {
                callback.onError(error);
            }
        });
    }

    @SuppressWarnings("WeakerAccess")
    public NotificareInboxItem getItem(String itemId) {
        // Returns null for unknown ids and for items without an id.
        return deviceInboxItems.get(itemId);
    }

    public SortedSet<NotificareInboxItem> getItems() {
        // Returns the live set that the database observer clears and refills.
        return this.items;
    }

    @SuppressWarnings("unused")
    public LiveData<SortedSet<NotificareInboxItem>> getObservableItems() {
        return this.observableItems;
    }

    @SuppressWarnings("unused")
    public LiveData<Integer> getObservableUnreadCount() {
        return this.observableUnreadCount;
    }

    @SuppressWarnings("WeakerAccess")
    public int getUnreadCount() {
        return this.unreadCount;
    }

    /**
     * onActive runs when the LiveData gains its first active observer; once the database has
     * loaded, that triggers a remote refresh.
     */
    private class InboxLiveData<T> extends MutableLiveData<T> {

        @Override
        protected void onActive() {
            if (loaded) {
                refresh();
            }
        }
    }

    private static class InsertAsyncTask extends AsyncTask<InboxItemEntity, Void, Void> {
        private InboxItemDao mAsyncTaskDao;

        InsertAsyncTask(InboxItemDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(InboxItemEntity... entities) {
            // Only the first entity is used; the helpers always pass exactly one.
            mAsyncTaskDao.insert(entities[0]);
            return null;
        }
    }

    private static class DeleteAsyncTask extends AsyncTask<InboxItemEntity, Void, Void> {
        private InboxItemDao mAsyncTaskDao;

        DeleteAsyncTask(InboxItemDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(InboxItemEntity... entities) {
            // Only the first entity passed is deleted.
            mAsyncTaskDao.delete(entities[0]);
            return null;
        }
    }

    private static class DeleteAllAsyncTask extends AsyncTask<Void, Void, Void> {
        private InboxItemDao mAsyncTaskDao;

        DeleteAllAsyncTask(InboxItemDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            // Removes every stored item in one DAO call.
            mAsyncTaskDao.deleteAll();
            return null;
        }
    }

    private static class UpdateAsyncTask extends AsyncTask<InboxItemEntity, Void, Void> {
        private InboxItemDao mAsyncTaskDao;

        UpdateAsyncTask(InboxItemDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(InboxItemEntity... entities) {
            // Only the first entity passed is written.
            mAsyncTaskDao.update(entities[0]);
            return null;
        }
    }

    private static class UpdateAllAsyncTask extends AsyncTask<Void, Void, Void> {
        private InboxItemDao mAsyncTaskDao;

        UpdateAllAsyncTask(InboxItemDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            // Applies the DAO's bulk update in one call.
            mAsyncTaskDao.updateAll();
            return null;
        }
    }

    /**
     * Keeps one pending expiry job for the earliest expiry seen. If items expiring in 5 and 2
     * minutes arrive in that order, the first enqueues a 5-minute job and the second replaces it
     * with a 2-minute one.
     */
    private void scheduleExpire(NotificareInboxItem item) {
        if (item != null && item.getExpires() != null) {
            if (scheduledExpireDate == null || item.getExpires().before(scheduledExpireDate)) {
                scheduledExpireDate = item.getExpires();

                long milliseconds;
                Date now = new Date();
                // An expiry already in the past gets a zero delay, so the job runs once the
                // network constraint is met.
                if (now.after(item.getExpires())) {
                    milliseconds = 0;
                    Log.d(TAG, "scheduling next expire as soon as possible");
                } else {
                    milliseconds = item.getExpires().getTime() - now.getTime();
                    Log.d(TAG, "scheduling next expire in " + milliseconds + " milliseconds");
                }

                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();

                // The job input carries the task type and the item id.
                Data input = new Data.Builder()
                        .putString("type", "re.notifica.task.inbox.Expire")
                        .putString("id", item.getItemId())
                        .build();

                OneTimeWorkRequest task = new OneTimeWorkRequest.Builder(TaskWorker.class)
                        .setConstraints(constraints)
                        .setInitialDelay(milliseconds, TimeUnit.MILLISECONDS)
                        .setInputData(input)
                        .build();

                // Uses a fixed unique name with REPLACE, so any earlier pending expiry job is
                // discarded.
                workManager.enqueueUniqueWork("re.notifica.task.inbox.Expire", ExistingWorkPolicy.REPLACE, task);
            }
        }
    }
}
