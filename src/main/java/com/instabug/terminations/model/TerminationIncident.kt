/*
 * Models an app-termination incident identified by its metadata and numeric id. It holds a session
 * id, a state file URI, a file path, an optional in-memory State and attachments, with attachment
 * handling delegated to a BasicAttachmentsHolder. IncidentFactory.create writes the given State to
 * disk under the incident's saving directory and attaches repro screenshots, while
 * createWithBuilder lets callers fill the fields directly. loadState reads the State back from
 * stateUri, and clearState drops it from memory again.
 */
package com.instabug.terminations.model

import android.content.Context
import android.net.Uri
import com.instabug.commons.AttachmentsHolder
import com.instabug.commons.BasicAttachmentsHolder
import com.instabug.commons.caching.DiskHelper
import com.instabug.commons.models.Incident
import com.instabug.commons.models.IncidentMetadata
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.internal.storage.operation.WriteStateToFileDiskOperation
import com.instabug.library.model.Attachment
import com.instabug.library.model.State
import java.io.File

internal class TerminationIncident constructor(
    private val metadata: IncidentMetadata,
    private val incidentId: Long
) : Incident, AttachmentsHolder {

    /**
     * The factory's create writes the passed State to disk but does not keep it here; the state
     * field is filled only by loadState.
     */
    private var stateUri: Uri? = null
    private var filePath: String? = null
    private var sessionId: String? = null
    private var state: State? = null

    override fun getMetadata() = metadata
    override fun getType() = Incident.Type.Termination

    private val attachmentsHolder = BasicAttachmentsHolder()

    override fun setAttachments(attachments: List<Attachment>) {
        attachmentsHolder.attachments = attachments
    }

    override fun getAttachments(): List<Attachment> = attachmentsHolder.getAttachments()

    override fun addAttachment(attachmentUri: Uri?, type: Attachment.Type, isWaitingState: Boolean) {
        attachmentsHolder.addAttachment(attachmentUri, type, isWaitingState)
    }

    /**
     * Equality uses only metadata and incidentId, so incidents that differ only in session, state,
     * file path or attachments compare equal.
     */
    override fun equals(other: Any?) =
        other is TerminationIncident
                && metadata == other.metadata
                && incidentId == other.incidentId

    /**
     * Combines the same two fields that equals uses, which keeps hashCode consistent with equals.
     */
    override fun hashCode() = 31 * metadata.hashCode() + incidentId.hashCode()

    fun getIncidentId() = incidentId

    /**
     * The saving directory is derived only from the type name, always Termination here, and the id
     * as text.
     */
    override fun getSavingDirOnDisk(ctx: Context): File = DiskHelper.getIncidentSavingDirectory(
        ctx = ctx,
        type = type.name,
        incidentId = incidentId.toString()
    )

    override fun toString() = "Termination(metadata=$metadata, id=$incidentId)"

    // State version, defaults to 1
    private var stateVersion: Int = 1

    fun setStateVersion(stateVersion: Int) {
        this.stateVersion = stateVersion
    }

    fun getStateVersion() = this.stateVersion

    fun getSessionId() = this.sessionId

    fun getState() = this.state

    fun setStateUri(stateUri: Uri?) {
        this.stateUri = stateUri
    }

    fun getStateUri() = this.stateUri

    fun setFilePath(filePath: String?) {
        this.filePath = filePath
    }

    fun getFilePath() = this.filePath

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    /**
     * Reads the State from stateUri, the only source this method uses, so call it after the URI
     * has been set.
     */
    fun loadState(context: Context) {
        state = State.getState(context, stateUri)
    }

    /**
     * Drops only the in-memory State; stateUri and the file it points to are left untouched.
     */
    fun clearState() {
        this.state = null
    }

    object IncidentFactory {

        /**
         * Creates an incident from the given parameters in one call
         */
        fun create(
            context: Context?,
            incidentId: Long,
            sessionId: String,
            state: State?,
            reproAttachments: File?,
            metadata: IncidentMetadata = IncidentMetadata.Factory.create()
        ): TerminationIncident {
            val incident = TerminationIncident(
                metadata = metadata,
                incidentId = incidentId
            ).apply {
                // The state file is written only when both context and state are non-null;
                // otherwise the stateUri is set to null.
                val uri = if (context != null && state != null) writeStateFile(
                    state = state,
                    context = context,
                    savingDirOnDisk = getSavingDirOnDisk(context)
                ) else null
                setStateUri(uri)
                // Screenshots are attached only when a context is given as well, since both the
                // zip path lookup and the saving directory need it.
                if (reproAttachments != null && context != null) {
                    attachReproScreenshots(
                        context = context,
                        reproAttachments = reproAttachments
                    )
                }
                setSessionId(sessionId)
            }
            return incident
        }

        /**
         * Creates a bare incident and runs creator on it as receiver, with no disk writes, so
         * callers set the state URI, session id and attachments themselves.
         */
        fun createWithBuilder(
            incidentId: Long,
            metadata: IncidentMetadata,
            creator: TerminationIncident.() -> Unit
        ) = TerminationIncident(
            metadata = metadata,
            incidentId = incidentId
        ).apply(creator)

        private fun writeStateFile(
            state: State,
            context: Context,
            savingDirOnDisk: File
        ): Uri {
            // The state file sits in the incident's saving directory under a fixed name.
            val stateFile =
                DiskHelper.getIncidentStateFile(savingDirOnDisk, /* stateFileName */"app_termination_state")
            // The State is serialized to JSON and written through execute, whose returned URI
            // becomes the incident's stateUri.
            val stateFileUri = with(DiskUtils.with(context)) {
                writeOperation(
                    WriteStateToFileDiskOperation(
                        stateFile,
                        state.toJson()
                    )
                ).execute()
            }
            return stateFileUri
        }

        private fun TerminationIncident.attachReproScreenshots(context: Context, reproAttachments: File) {
            // The pair's first value is the zip path, which may be null, and its second is passed
            // as the attachment's waiting-state flag.
            val zipFilePathPair = DiskHelper.getReproScreenshotsZipPath(
                ctx = context,
                incidentId = incidentId.toString(),
                savingDirOnDisk = getSavingDirOnDisk(context),
                suggestedDirectory = reproAttachments
            )
            // No attachment is added when no zip path is returned.
            zipFilePathPair.first?.let {
                addAttachment(
                    Uri.parse(it),
                    Attachment.Type.VISUAL_USER_STEPS,
                    zipFilePathPair.second
                )
            }
        }
    }
}
