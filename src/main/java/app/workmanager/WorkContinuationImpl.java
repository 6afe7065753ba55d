/*
 * Holds one step of a chain of work requests together with the continuations it depends on, its
 * policy and an optional name. The constructor collects this step's request ids and, in allIds,
 * those of every ancestor too. enqueue hands the continuation to an EnqueueRunnable on the
 * background executor and returns that runnable's Operation, while hasCycle walks the parent graph
 * depth first looking for ids that reappear among a step's own parents.
 */
package app.workmanager;

import android.text.TextUtils;

import androidx.work.Logger;
import androidx.work.Operation;
import androidx.work.WorkContinuation;
import androidx.work.WorkRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A chain of work requests that may depend on parent continuations.
 */

public class WorkContinuationImpl extends WorkContinuation {
    private static final String TAG = Logger.tagWithPrefix("WorkContinuationImpl");

    private final WorkManagerImpl workManagerImpl;
    private final String name;
    private final androidx.work.f_2 policy;
    private final List<? extends WorkRequest> work;
    private final List<String> ids;
    private final List<WorkContinuationImpl> parents;
    private final List<String> allIds;
    /**
     * Set through markEnqueued; while true, enqueue does not schedule again.
     */
    private boolean enqueued;
    /**
     * Operation from the first enqueue, returned again on later calls; null if markEnqueued ran
     * before any enqueue.
     */
    private Operation operation;

    public WorkContinuationImpl(WorkManagerImpl workManagerImpl,
                                List<? extends WorkRequest> work) {
        this(workManagerImpl, null, androidx.work.f_2.KEEP, work, null);
    }

    public WorkContinuationImpl(WorkManagerImpl workManagerImpl,
                                String name,
                                androidx.work.f_2 policy,
                                List<? extends WorkRequest> work) {
        this(workManagerImpl, name, policy, work, null);
    }

    public WorkContinuationImpl(WorkManagerImpl workManagerImpl,
                                String name,
                                androidx.work.f_2 policy,
                                List<? extends WorkRequest> work,
                                List<WorkContinuationImpl> parents) {
        this.workManagerImpl = workManagerImpl;
        this.name = name;
        this.policy = policy;
        this.work = work;
        this.parents = parents;
        // ids keeps only this step's requests in work order; allIds starts with each parent's
        // allIds, so it spans the whole ancestry and repeats ids when two parents share an
        // ancestor.
        ids = new ArrayList<>(work.size());
        allIds = new ArrayList<>();
        if (parents != null) {
            for (WorkContinuationImpl parent : parents) {
                allIds.addAll(parent.allIds);
            }
        }
        for (int i = 0; i < work.size(); i++) {
            String id = work.get(i).getStringId();
            ids.add(id);
            allIds.add(id);
        }
    }

    public androidx.work.f_2 getPolicy() {
        return policy;
    }

    public List<String> getIds() {
        return ids;
    }

    public String getName() {
        return name;
    }

    public List<WorkContinuationImpl> getParents() {
        return parents;
    }

    public List<? extends WorkRequest> getWork() {
        return work;
    }

    public WorkManagerImpl getWorkManagerImpl() {
        return workManagerImpl;
    }

    public boolean isEnqueued() {
        return enqueued;
    }

    public void markEnqueued() {
        enqueued = true;
    }

    public Operation enqueue() {
        if (!enqueued) {
            workutils.EnqueueRunnable enqueueRunnable = new workutils.EnqueueRunnable(this);
            workManagerImpl.getWorkTaskExecutor().executeOnBackgroundThread(enqueueRunnable);
            // The Operation is taken from the runnable right after handing it off, without waiting
            // for it to run.
            operation = enqueueRunnable.getOperation();
        } else {
            Logger.get().h(TAG, String.format("Already enqueued work ids (%s)", TextUtils.join(", ", ids)));
        }
        return operation;
    }

    public boolean hasCycle() {
        return containsCycle(this, new HashSet<String>());
    }

    /**
     * @return Returns {@code true} if the parentIds contain any values encountered in the
     * {@link WorkContinuationImpl}'s prerequisites.
     */
    private static boolean containsCycle(WorkContinuationImpl current, Set<String> parentIds) {
        // parentIds holds the ids along the current path from the starting continuation; a cycle
        // exists when any of them is also an id of a direct parent of current.
        parentIds.addAll(current.getIds());
        Set<String> prerequisiteIds = getPrerequisiteIds(current);
        for (String parentId : parentIds) {
            if (prerequisiteIds.contains(parentId)) {
                return true;
            }
        }

        List<WorkContinuationImpl> prerequisites = current.getParents();
        if (prerequisites != null && !prerequisites.isEmpty()) {
            for (WorkContinuationImpl prerequisite : prerequisites) {
                if (containsCycle(prerequisite, parentIds)) {
                    return true;
                }
            }
        }

        // Removing this step's ids on the way back keeps the set limited to the current path, so
        // branches sharing an ancestor are not taken for a cycle: with A and B both parents of C,
        // B is visited with only C's ids in the set.
        parentIds.removeAll(current.getIds());
        return false;
    }

    /**
     * @return The {@link Set} of the work IDs of the direct parents of {@code current}.
     */
    public static Set<String> getPrerequisiteIds(WorkContinuationImpl current) {
        // Empty when current has a null or empty parent list.
        Set<String> ids = new HashSet<>();
        List<WorkContinuationImpl> parents = current.getParents();
        if (parents != null && !(parents.isEmpty())) {
            for (WorkContinuationImpl parent : parents) {
                ids.addAll(parent.getIds());
            }
        }
        return ids;
    }
}
